// Stand-in for the game's CombatTracker: the hits a living entity has taken.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;

public class CombatTracker {
    public final List<Entry> entries = new ArrayList<>();

    public void m_19289_(DamageSource source, float health, float amount) {
        entries.add(new Entry(source, health, amount));
    }

    public record Entry(DamageSource source, float health, float amount) {
    }
}
