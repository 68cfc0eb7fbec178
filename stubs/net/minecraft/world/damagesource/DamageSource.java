// Stand-in for the game's DamageSource: what dealt a hit and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld", null, null);
    public static final DamageSource f_19319_ = new DamageSource("magic", null, null);
    public final String msgId;
    public final Entity directEntity;
    private final Entity causingEntity;
    public boolean bypassArmor, magic;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    public static DamageSource m_19367_(Entity direct, Entity cause) {
        return new DamageSource("indirectMagic", direct, cause);
    }

    public DamageSource m_19380_() {
        bypassArmor = true;
        return this;
    }

    public DamageSource m_19389_() {
        magic = true;
        return this;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    /** Nothing in the stand-in makes a source that spares its victim's anger. */
    public boolean m_181121_() {
        return false;
    }
}
