// Stand-in for the game's TargetingConditions: which living entities a search may find.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    /** Any living entity other than the one searching. */
    public boolean test(LivingEntity searcher, LivingEntity target) {
        return target != searcher && target.m_6084_();
    }
}
