// Stand-in for the game's MobEffects: the status effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19591_ = new MobEffect();
}
