// Stand-in for the game's MeleeAttackGoal: while the target lives, sends the mob toward it; it is usable at most once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private int lastCanUseCheck = -20;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.f_19797_ - lastCanUseCheck < 20) {
            return false;
        }
        lastCanUseCheck = mob.f_19797_;
        return mob.m_5448_() != null && mob.m_5448_().m_6084_();
    }

    @Override
    public boolean m_8045_() {
        return mob.m_5448_() != null && mob.m_5448_().m_6084_();
    }

    @Override
    public void m_8037_() {
        mob.f_21344_.moveTo(mob.m_5448_(), speedModifier);
    }

    @Override
    public void m_8041_() {
        mob.f_21344_.m_26573_();
    }
}
