// Stand-in for the game's LivingEntity: attributes, health and absorption and their saving, hurt and death, effects, and the AI step.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private static final AttributeSupplier DEFAULT_ATTRIBUTES = new AttributeSupplier.Builder().m_22265_();
    public int f_20916_, f_20917_, f_20919_;
    private final AttributeSupplier attributes;
    private final CombatTracker combatTracker = new CombatTracker();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health, absorption;
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = type.attributes != null ? type.attributes : DEFAULT_ATTRIBUTES;
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float m_21223_() {
        return health;
    }

    /** Health stays between 0 and the max health. */
    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, (float) getAttributeValue(Attributes.f_22276_)));
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float absorption) {
        this.absorption = Math.max(0, absorption);
    }

    /** Saves and loads the base data that the stand-in keeps: health and absorption. */
    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128347_("Health", health);
        tag.m_128347_("AbsorptionAmount", absorption);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        m_21153_((float) tag.m_128459_("Health"));
        m_7911_((float) tag.m_128459_("AbsorptionAmount"));
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    public void m_6703_(LivingEntity attacker) {
        lastHurtByMob = attacker;
    }

    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** Lowers health by the amount and remembers a living attacker; at 0 health the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) {
            return false;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            m_6703_(attacker);
        }
        combatTracker.m_19289_(source, health, amount);
        m_21153_(health - amount);
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /** Called once at death; nothing drops in the stand-in. */
    public void m_6667_(DamageSource source) {
    }

    /** Called each tick while dead: the body is removed after 20 ticks. */
    protected void m_6153_() {
        if (++f_20919_ >= 20) {
            m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        baseTick();
        if (m_21224_()) {
            m_6153_();
        }
        m_8107_();
    }

    /** On the server the AI runs first; then the entity moves. */
    public void m_8107_() {
        if (!f_19853_.f_46443_) {
            serverAiStep();
        }
        move();
    }

    protected void serverAiStep() {
    }
}
