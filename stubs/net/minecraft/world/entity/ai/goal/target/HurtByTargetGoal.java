// Stand-in for the game's HurtByTargetGoal: targets the mob's last attacker and, when told to alert others, its kind nearby.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final Class<?>[] toIgnoreDamage;
    private boolean alertOthers;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        this.toIgnoreDamage = toIgnoreDamage;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /**
     * The reinforcement types passed in are ignored in this stub, while the game keeps them and
     * does not alert nearby mobs of those types.
     */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        alertOthers = true;
        return this;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.m_6084_() && attacker != mob.m_5448_()
                && Arrays.stream(toIgnoreDamage).noneMatch(type -> type.isInstance(attacker));
    }

    @Override
    public boolean m_8045_() {
        return mob.m_5448_() != null && mob.m_5448_().m_6084_();
    }

    @Override
    public void m_8056_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        mob.m_6710_(attacker);
        if (alertOthers) {
            double range = mob.getAttributeValue(Attributes.f_22277_);
            for (Mob other : mob.f_19853_.m_45971_(mob.getClass(), TargetingConditions.f_26872_, mob, mob.m_20191_().m_82400_(range))) {
                if (other.m_5448_() == null) {
                    other.m_6710_(attacker);
                }
            }
        }
    }
}
