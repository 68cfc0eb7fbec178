/*
 * A bone hazard whose server tick in m_8107_ advances a synced spawn counter, passes the unit
 * direction of targetOffset to m_20334_, and hurts nearby living entities by 1 through trueHurt.
 * The renderer also reads the synced counter, mode and blue flag to drive growth and texture.
 * Sans, other bones and blasters are never hit, blue bones hit only moving targets, and the mode
 * decides when hits start. The bone calls m_146870_ after 400 ticks or after more than 30 hits,
 * and m_6469_ returns false for every source.
 */
package cn.misano.sansmod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

/**
 * Beside the base mob data, save and load keep only target offset, mode and blue flag. On reload,
 * owner is null, spawn ticks restart from the 0 default and totalDamageCaused starts at 0.
 */
public class BoneAttack extends Monster {
    public BoneAttack(EntityType<? extends Monster> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 1)
                .m_22268_(Attributes.f_22277_, 100)
                .m_22268_(Attributes.f_22276_, 10)
                .m_22268_(Attributes.f_22281_, 0.0d)
                .m_22268_(Attributes.f_22278_, 1f);
    }

    /**
     * Only the direction matters, because the tick normalises it: (3, 0, 4) and (6, 0, 8) move the
     * same. The zero default means no movement until setTargetOffset is called.
     */
    Vec3 targetOffset = Vec3.f_82478_;

    public void setTargetOffset(double x, double y, double z) {
        targetOffset = new Vec3(x, y, z);
    }

    public Vec3 getTargetOffset() {
        return targetOffset;
    }

    private LivingEntity owner;

    public LivingEntity getOwner() {
        return owner;
    }

    public void setOwner(LivingEntity livingEntity) {
        this.owner = livingEntity;
    }

    private int totalDamageCaused = 0;

    /**
     * Synced so the client renderer sees the same count for its growth ramp; only the server tick
     * increments it.
     */
    protected static final EntityDataAccessor<Integer> SPAWN_TICKS = SynchedEntityData.m_135353_(BoneAttack.class, EntityDataSerializers.f_135028_);

    public int getSpawnTicks() {
        return this.f_19804_.m_135370_(SPAWN_TICKS);
    }

    public void setSpawnTicks(int spawnTicks) {
        this.f_19804_.m_135381_(SPAWN_TICKS, spawnTicks);
    }

    /**
     * In m_8107_, mode 0 hurts from the first tick and mode 1 only after tick 40. Any other value
     * never hurts. The renderer gives mode 1 its own 40-tick ramp.
     */
    protected static final EntityDataAccessor<Integer> ATTACK_MODE = SynchedEntityData.m_135353_(BoneAttack.class, EntityDataSerializers.f_135028_);

    public int getAttackMode() {
        return this.f_19804_.m_135370_(ATTACK_MODE);
    }

    public void setAttackMode(int attackMode) {
        this.f_19804_.m_135381_(ATTACK_MODE, attackMode);
    }

    protected static final EntityDataAccessor<Boolean> IS_BLUE = SynchedEntityData.m_135353_(BoneAttack.class, EntityDataSerializers.f_135035_);

    public boolean isBlue() {
        return this.f_19804_.m_135370_(IS_BLUE);
    }

    public void setBlue(boolean blue) {
        this.f_19804_.m_135381_(IS_BLUE, blue);
    }


    /**
     * Registers the defaults that every getter relies on. Without these calls, SPAWN_TICKS,
     * ATTACK_MODE and IS_BLUE would have no entry to read.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPAWN_TICKS, 0);
        this.f_19804_.m_135372_(ATTACK_MODE, 0);
        this.f_19804_.m_135372_(IS_BLUE, false);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setTargetOffset(compound.m_128459_("OffsetX"), compound.m_128459_("OffsetY"), compound.m_128459_("OffsetZ"));
        setAttackMode(compound.m_128451_("Mode"));
        setBlue(compound.m_128471_("IsBlue"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128347_("OffsetX", getTargetOffset().f_82479_);
        compound.m_128347_("OffsetY", getTargetOffset().f_82480_);
        compound.m_128347_("OffsetZ", getTargetOffset().f_82481_);
        compound.m_128405_("Mode", getAttackMode());
        compound.m_128379_("IsBlue", isBlue());
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Only the f_19317_ source triggers m_146870_, and only when f_19853_.f_46443_ is false.
        // The method returns false for every source, including that one.
        if (damageSource.equals(DamageSource.f_19317_) && !this.f_19853_.f_46443_) {
            this.m_146870_();
        }
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    @Override
    public void m_7334_(Entity entity) {

    }

    // applies damage straight to absorption, then health, skipping the normal hurt handling
    private void trueHurt(LivingEntity livingEntity, DamageSource damageSource, int amount) {
        // Health is read once before any change, so both the m_19289_ record and the new health
        // use the pre-hit value.
        float realHealth = livingEntity.m_21223_();
        // Example: 1 damage against 0.5 absorption gives absorbed 0.5, so health drops by 0.5 and
        // absorption ends at 0. With no absorption, health drops by the full 1.
        float absorbed = Math.min(livingEntity.m_6103_(), amount);
        livingEntity.m_21231_().m_19289_(damageSource, realHealth, amount);
        livingEntity.m_21153_(realHealth - (amount - absorbed));
        livingEntity.m_7911_(livingEntity.m_6103_() - absorbed);
        livingEntity.m_146850_(GameEvent.f_223706_);
        // f_20916_ copies f_20917_, so both end at 10, and f_19802_ ends at 20 after every hit.
        livingEntity.f_20917_ = 10;
        livingEntity.f_20916_ = livingEntity.f_20917_;
        livingEntity.f_19802_ = 20;
        if (this.getOwner() != null) {
            livingEntity.m_6703_(this.getOwner());
        }
        // Death is checked only after health and absorption are written, and m_6667_ gets the same
        // source the hit used.
        if (livingEntity.m_21224_()) {
            livingEntity.m_6667_(damageSource);
        }
    }

    private void causeDamageTo(LivingEntity livingEntity, int amount) {
        // f_19802_ is zeroed here, and trueHurt sets it back to 20. Neither method reads it, so a
        // target can be hit on consecutive ticks.
        livingEntity.f_19802_ = 0;
        // Without an owner, the source comes from m_19370_(this) plus two chained calls. With an
        // owner, m_19367_ names both the bone and the owner.
        trueHurt(livingEntity, this.getOwner() == null ? DamageSource.m_19370_(this).m_19380_().m_19389_() : DamageSource.m_19367_(this, this.getOwner()), amount);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.f_19853_.f_46443_) {
            // The 400 check runs before the increment, and calling m_146870_ does not end this
            // tick, so the move and hit steps still run once more.
            if (getSpawnTicks() >= 400) {
                this.m_146870_();
            }
            this.setSpawnTicks(this.getSpawnTicks() + 1);
            double offsetX = getTargetOffset().f_82479_;
            double offsetY = getTargetOffset().f_82480_;
            double offsetZ = getTargetOffset().f_82481_;
            double length = Math.sqrt(offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ);
            // Zero length is skipped to avoid dividing by zero. With offset (3, 0, 4) the length
            // is 5 and the step is (0.6, 0, 0.8).
            if (length != 0) {
                this.f_19864_ = true;
                this.m_20334_(offsetX / length, offsetY / length, offsetZ / length);
            }
            for (LivingEntity living : this.f_19853_.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, this, this.m_20191_().m_82400_(1d))) {
                // blue bones only hurt entities that are moving horizontally, in any direction
                if (!(living instanceof Sans) && !(living instanceof BoneAttack) && !(living instanceof GasterBlaster) && (((isBlue() && living.m_20184_().m_165924_() > 0.05) || !this.isBlue()))) {
                    // Mode 0 hits from the first tick. The counter was already incremented above,
                    // so mode 1 lands its first hit on the tick the counter reaches 41.
                    if (getAttackMode() == 0) {
                        causeDamageTo(living, 1);
                        // The count is shared by all targets. One target standing still in a
                        // non-blue mode 0 bone is hit every tick, and the 31st hit calls
                        // m_146870_.
                        totalDamageCaused++;
                        if (this.getOwner() instanceof Sans sans) {
                            sans.setKarmaTime(sans.getKarmaTime() + 1);
                        }
                        if (totalDamageCaused > 30) {
                            this.m_146870_();
                        }
                    } else if (getAttackMode() == 1 && getSpawnTicks() > 40) {
                        causeDamageTo(living, 1);
                        totalDamageCaused++;
                        if (this.getOwner() instanceof Sans sans) {
                            sans.setKarmaTime(sans.getKarmaTime() + 1);
                        }
                        if (totalDamageCaused > 30) {
                            this.m_146870_();
                        }
                    }
                }
            }
        }
    }
}
