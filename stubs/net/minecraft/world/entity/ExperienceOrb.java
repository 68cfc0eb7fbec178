// Stand-in for the game's ExperienceOrb: an orb that holds an amount of experience.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private static final EntityType<ExperienceOrb> TYPE = EntityType.Builder.<ExperienceOrb>m_20704_(null, MobCategory.MISC).m_20699_(0.5f, 0.5f).m_20712_("minecraft:experience_orb");
    public final int value;

    public ExperienceOrb(Level level, Vec3 pos, int value) {
        super(TYPE, level);
        this.value = value;
        m_146884_(pos);
    }

    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        // One orb holds the whole amount; the game splits it among several orbs.
        level.m_7967_(new ExperienceOrb(level, pos, amount));
    }
}
