// Stand-in for the game's Mob: a target, goal and target selectors, navigation and look control.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    public final PathNavigation f_21344_ = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    protected void m_8099_() {
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    @Override
    protected void serverAiStep() {
        // Goals are chosen every tick here, while the game picks goals only every other tick and
        // otherwise just ticks the running ones.
        f_21346_.tick();
        f_21345_.tick();
        f_21344_.tick();
        lookControl.tick();
    }
}
