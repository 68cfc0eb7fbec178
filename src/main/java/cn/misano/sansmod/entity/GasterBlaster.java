/*
 * A beam hazard ticked on the server in m_8107_. Each tick it turns to face away from targetPos
 * and passes m_20334_ a vector of length 1/6 pointing from the target toward the blaster. After 40
 * ticks it also sweeps sample boxes from itself to the target, hurting living entities inside them
 * by 0.8 through trueHurt and emitting particles. The synced spawn counter drives both this beam
 * delay and the renderer's 40-tick growth. The blaster calls m_146870_ after 400 ticks, or once
 * m_20238_ to the target exceeds 400.
 */
package cn.misano.sansmod.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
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
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

/**
 * Beside the base mob data, only the target position is saved. On reload, owner is null and spawn
 * ticks restart at 0, so the beam waits another 40 ticks.
 */
public class GasterBlaster extends Monster {
    public GasterBlaster(EntityType<? extends Monster> type, Level world) {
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

    private LivingEntity owner;

    public LivingEntity getOwner() {
        return owner;
    }

    public void setOwner(LivingEntity livingEntity) {
        this.owner = livingEntity;
    }

    /**
     * An absolute position, unlike BoneAttack's offset. Because it defaults to the origin,
     * setTargetPos must be called for the blaster to aim anywhere else.
     */
    Vec3 targetPos = Vec3.f_82478_;

    public void setTargetPos(double x, double y, double z) {
        targetPos = new Vec3(x, y, z);
    }

    public Vec3 getTargetPos() {
        return targetPos;
    }

    protected static final EntityDataAccessor<Integer> SPAWN_TICKS = SynchedEntityData.m_135353_(GasterBlaster.class, EntityDataSerializers.f_135028_);

    public int getSpawnTicks() {
        return this.f_19804_.m_135370_(SPAWN_TICKS);
    }

    public void setSpawnTicks(int spawnTicks) {
        this.f_19804_.m_135381_(SPAWN_TICKS, spawnTicks);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SPAWN_TICKS, 0);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        setTargetPos(compound.m_128459_("TargetX"), compound.m_128459_("TargetY"), compound.m_128459_("TargetZ"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128347_("TargetX", getTargetPos().f_82479_);
        compound.m_128347_("TargetY", getTargetPos().f_82480_);
        compound.m_128347_("TargetZ", getTargetPos().f_82481_);
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Same rule as BoneAttack: only f_19317_, on the side where f_46443_ is false, calls
        // m_146870_. Every source returns false.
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
    private void trueHurt(LivingEntity livingEntity, DamageSource damageSource, float amount) {
        float realHealth = livingEntity.m_21223_();
        // Damage is a float here: 0.8 against 0.5 absorption gives absorbed 0.5, so 0.3 comes off
        // health.
        float absorbed = Math.min(livingEntity.m_6103_(), amount);
        livingEntity.m_21231_().m_19289_(damageSource, realHealth, amount);
        livingEntity.m_21153_(realHealth - (amount - absorbed));
        livingEntity.m_7911_(livingEntity.m_6103_() - absorbed);
        livingEntity.m_146850_(GameEvent.f_223706_);
        livingEntity.f_20917_ = 10;
        livingEntity.f_20916_ = livingEntity.f_20917_;
        livingEntity.f_19802_ = 20;
        if (this.getOwner() != null) {
            livingEntity.m_6703_(this.getOwner());
        }
        if (livingEntity.m_21224_()) {
            livingEntity.m_6667_(damageSource);
        }
    }

    private void causeDamageTo(LivingEntity livingEntity, float amount) {
        // trueHurt never reads f_19802_, so neither this zeroing nor its reset to 20 stops a hit
        // on the next tick or in the next sample box.
        livingEntity.f_19802_ = 0;
        trueHurt(livingEntity, this.getOwner() == null ? DamageSource.m_19370_(this).m_19380_().m_19389_() : DamageSource.m_19367_(this, this.getOwner()), amount);
    }

    // turns the entity to face away from the target, easing from the previous rotation
    public static void rotateTowardsTarget(Entity entity, Vec3 target, float rotateSpeed) {
        // vec3 is the entity position plus the negated target, which is the vector from target to
        // entity. Rotating along it makes the entity face away from the target.
        Vec3 vec3 = entity.m_20182_().m_82549_(target.m_82490_(-1));
        // A zero vector means the entity sits exactly on the target, where the angles are
        // undefined, so the rotation is left untouched.
        if (vec3.m_82556_() != 0) {
            var horLength = vec3.m_165924_();
            // Both m_14136_ results are scaled from radians to degrees before the 90-degree
            // offsets are added.
            entity.m_146922_((float) (Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180.0f / (float)Math.PI)) + 90.0f);
            entity.m_146926_((float) (Mth.m_14136_(horLength, vec3.f_82480_) * (180.0F / (float) Math.PI)) - 90.0f);
            // The previous-rotation fields shift by 360 until each gap to the new angle lies in
            // [-180, 180), so the easing below takes the short way. Example: previous 170 and new
            // -170 moves previous to -190, a gap of 20 instead of 340.
            while (entity.m_146909_() - entity.f_19860_ < -180.0f) {
                entity.f_19860_ -= 360.0f;
            }
            while (entity.m_146909_() - entity.f_19860_ >= 180.0f) {
                entity.f_19860_ += 360.0f;
            }
            while (entity.m_146908_() - entity.f_19859_ < -180.0f) {
                entity.f_19859_ -= 360.0f;
            }
            while (entity.m_146908_() - entity.f_19859_ >= 180.0f) {
                entity.f_19859_ += 360.0f;
            }
            // The new angles are written first, then m_14179_ blends from the previous values by
            // rotateSpeed, so 0.2 closes only part of the gap each tick.
            entity.m_146926_(Mth.m_14179_(rotateSpeed, entity.f_19860_, entity.m_146909_()));
            entity.m_146922_(Mth.m_14179_(rotateSpeed, entity.f_19859_, entity.m_146908_()));
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.f_19853_.f_46443_) {
            rotateTowardsTarget(this, getTargetPos(), .2f);
            if (getSpawnTicks() >= 400) {
                this.m_146870_();
            }
            this.setSpawnTicks(this.getSpawnTicks() + 1);
            // dx, dy and dz point from the target to the blaster. Multiplying the length by 6
            // makes the result one sixth long: 3 blocks along x gives length 18 and (1/6, 0, 0).
            double dx = this.m_20185_() - getTargetPos().f_82479_;
            double dy = this.m_20186_() - getTargetPos().f_82480_;
            double dz = this.m_20189_() - getTargetPos().f_82481_;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            length *= 6;
            if (length != 0) {
                this.f_19864_ = true;
                this.m_20334_(dx / length, dy / length, dz / length);
            }
            if (this.m_20238_(getTargetPos()) > 400) {
                this.m_146870_();
            } else {
                // The counter was incremented above, so the beam first fires on the tick the
                // counter reaches 41, just after the renderer finishes growth at 40.
                if (getSpawnTicks() > 40) {
                    // sweep the beam from the blaster to the target in half-block steps
                    for (double i = 0; i <= Mth.m_14167_(Mth.m_14116_((float) this.m_20238_(getTargetPos()))); i += 0.5f) {
                        // Each sample is the blaster's own box moved along the vector to the
                        // target by the fraction i over the limit, so the box size stays the same
                        // along the beam.
                        AABB point = this.m_20191_().m_82383_(getTargetPos().m_82549_(this.m_20182_().m_82490_(-1)).m_82490_(i / Mth.m_14167_(Mth.m_14116_((float) this.m_20238_(getTargetPos())))));
                        // An entity inside several neighbouring sample boxes is hit once per box.
                        // One that overlaps three boxes takes 2.4 in a tick.
                        for (LivingEntity living : this.f_19853_.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, this, point.m_82400_(1d))) {
                            if (!(living instanceof Sans) && !(living instanceof BoneAttack) && !(living instanceof GasterBlaster)) {
                                causeDamageTo(living, .8f);
                            }
                        }
                        // Each sample gets five particle calls, each passing a tenth of the
                        // remaining offset to the target and 0.05 as the last argument. The
                        // ServerLevel cast holds only because this code runs in the branch where
                        // f_46443_ is false.
                        for (int j = 0; j < 5; j++)
                            ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123810_, point.m_82399_().f_82479_, point.m_82399_().f_82480_, point.m_82399_().f_82481_, 1, (getTargetPos().f_82479_ - point.m_82399_().f_82479_) / 10.0, (getTargetPos().f_82480_ - point.m_82399_().f_82480_) / 10.0, (getTargetPos().f_82481_ - point.m_82399_().f_82481_) / 10, 0.05);
                    }
                }
            }
        }
    }
}
