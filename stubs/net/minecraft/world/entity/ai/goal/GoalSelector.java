// Stand-in for the game's GoalSelector: runs a mob's goals by priority, no two running goals sharing a flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Set<Entry> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * Stops the running goals that can't go on; then, by priority, starts each goal that can be used
     * and whose flags are free or held only by running goals of lower priority, which it stops (one
     * stopped this tick waits for the next); then ticks the running goals.
     */
    public void tick() {
        Set<Entry> stopped = new HashSet<>();
        for (Entry entry : List.copyOf(running)) {
            if (!entry.goal().m_8045_()) {
                stop(entry, stopped);
            }
        }
        for (Entry entry : goals) {
            List<Entry> holders = running.stream().filter(other -> !Collections.disjoint(other.goal().getFlags(), entry.goal().getFlags())).toList();
            if (!running.contains(entry) && !stopped.contains(entry) && holders.stream().allMatch(other -> other.priority() > entry.priority()) && entry.goal().m_8036_()) {
                holders.forEach(other -> stop(other, stopped));
                running.add(entry);
                entry.goal().m_8056_();
            }
        }
        running.forEach(entry -> entry.goal().m_8037_());
    }

    private void stop(Entry entry, Set<Entry> stopped) {
        running.remove(entry);
        entry.goal().m_8041_();
        stopped.add(entry);
    }

    private record Entry(int priority, Goal goal) {
    }
}
