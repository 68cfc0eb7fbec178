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
    private final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * Stops the running goals that can't go on; then, by priority, starts each goal that can be used
     * and whose flags no running goal holds (one stopped this tick waits for the next); then ticks
     * the running goals.
     */
    public void tick() {
        Set<Goal> stopped = new HashSet<>();
        for (Goal goal : List.copyOf(running)) {
            if (!goal.m_8045_()) {
                running.remove(goal);
                goal.m_8041_();
                stopped.add(goal);
            }
        }
        for (Entry entry : goals) {
            Goal goal = entry.goal();
            if (!running.contains(goal) && !stopped.contains(goal) && isFree(goal) && goal.m_8036_()) {
                running.add(goal);
                goal.m_8056_();
            }
        }
        running.forEach(Goal::m_8037_);
    }

    private boolean isFree(Goal goal) {
        return running.stream().allMatch(other -> Collections.disjoint(other.getFlags(), goal.getFlags()));
    }

    private record Entry(int priority, Goal goal) {
    }
}
