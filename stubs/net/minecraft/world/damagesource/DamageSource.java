// Stand-in for the game's DamageSource: what dealt a hit and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld", null);
    public static final DamageSource f_19319_ = new DamageSource("magic", null);
    public final String msgId;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity causingEntity) {
        this.msgId = msgId;
        this.causingEntity = causingEntity;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    /** The stand-in keeps only the cause, not the entity that dealt the hit. */
    public static DamageSource m_19367_(Entity direct, Entity cause) {
        return new DamageSource("indirectMagic", cause);
    }

    /** No armour in the stand-in to bypass. */
    public DamageSource m_19380_() {
        return this;
    }

    /** No magic protection in the stand-in. */
    public DamageSource m_19389_() {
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
