/*
 * Runs a boss monster whose fight moves through ten phases: in each phase it takes no real damage
 * and teleports toward its target until it has spent 600 fighting ticks there, and only then does
 * a hit advance the phase. Each server-side tick updates a boss bar from phase progress, rotates
 * through four timed attack states chosen by cooldowns, and spawns BoneAttack or GasterBlaster
 * entities from EntityInit. Attack state, attack ticks, phase and phase ticks live in synched
 * entity data, and the data listener starts the matching AnimationState whenever the attack state
 * changes. A hit at phase 10 starts a death sequence that ends with particles, an experience drop
 * and removal, while losing the target for long enough resets all phase progress.
 */
package cn.misano.sansmod.entity;

import cn.misano.sansmod.Init.EntityInit;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public class Sans extends Monster {
    public Sans(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.2f)
                .m_22268_(Attributes.f_22277_, 100.0)
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    /**
     * Answers false for every distance, so pDistance never matters.
     */
    public boolean m_6785_(double pDistance) {
        return false;
    }

    /**
     * Boss bar whose player set follows the two player callbacks below; its progress is set on
     * each server-side tick from phase and phase ticks.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.NOTCHED_10);

    /**
     * The state listener starts at most one of these for each ATTACK_STATE change;
     * deathAnimationState is started for state -1 but is not among those stopAllAnimStates stops.
     */
    public AnimationState boneAnimationState = new AnimationState(),blueBoneAnimationState = new AnimationState(),gravityAnimationState = new AnimationState(),gasterBlasterAnimationState = new AnimationState(),deathAnimationState = new AnimationState();
    /**
     * Per-attack cooldowns in ticks, set to 900 when the matching attack is chosen and counted
     * down on fighting ticks; they are not saved, so a reloaded entity starts with all four at 0.
     */
    int boneCoolDown = 0,blueBoneCoolDown = 0,gravityCoolDown = 0,gasterBlasterCoolDown = 0;

    /**
     * Remaining karma hits of 1 each, spent one per 20 ticks while fighting; this class only
     * lowers it, and it is set from outside through setKarmaTime.
     */
    private int karmaTime = 0;

    public int getKarmaTime() {
        return karmaTime;
    }

    public void setKarmaTime(int time) {
        karmaTime = time;
    }

    /**
     * Attack state: 0 idle, 1 to 4 the attacks run by the tick switch, -1 the death sequence; kept
     * in synched data so m_7350_ can react when it changes.
     */
    protected static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData.m_135353_(Sans.class, EntityDataSerializers.f_135028_);

    public int getAttackState() {
        return this.f_19804_.m_135370_(ATTACK_STATE);
    }

    public void setAttackState(int attackState) {
        this.f_19804_.m_135381_(ATTACK_STATE, attackState);
    }

    protected static final EntityDataAccessor<Integer> ATTACK_TICKS = SynchedEntityData.m_135353_(Sans.class, EntityDataSerializers.f_135028_);

    public int getAttackTicks() {
        return this.f_19804_.m_135370_(ATTACK_TICKS);
    }

    public void setAttackTicks(int ticks) {
        this.f_19804_.m_135381_(ATTACK_TICKS, ticks);
    }

    /**
     * Phase runs from 0 to 10; unlike the attack fields, it is written to and read from NBT.
     */
    protected static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(Sans.class, EntityDataSerializers.f_135028_);

    public int getPhase() {
        return this.f_19804_.m_135370_(PHASE);
    }

    public void setPhase(int phase) {
        this.f_19804_.m_135381_(PHASE, phase);
    }

    /**
     * Counts fighting ticks in the current phase, capped at 600; at phase 10 the damage handler
     * sets it to 1 to mark that the death sequence has begun.
     */
    protected static final EntityDataAccessor<Integer> PHASE_TICKS = SynchedEntityData.m_135353_(Sans.class, EntityDataSerializers.f_135028_);

    public int getPhaseTicks() {
        return this.f_19804_.m_135370_(PHASE_TICKS);
    }

    public void setPhaseTicks(int phaseTicks) {
        this.f_19804_.m_135381_(PHASE_TICKS, phaseTicks);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each accessor must get a default here before the getters can read it; all four start at
        // 0, meaning idle at phase 0.
        this.f_19804_.m_135372_(ATTACK_STATE, 0);
        this.f_19804_.m_135372_(ATTACK_TICKS, 0);
        this.f_19804_.m_135372_(PHASE, 0);
        this.f_19804_.m_135372_(PHASE_TICKS, 0);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Only phase and phase ticks are restored; attack state, attack ticks, cooldowns, karma
        // and noTargetTicks start again from their defaults after a reload.
        setPhase(nbt.m_128451_("Phase"));
        setPhaseTicks(nbt.m_128451_("PhaseTicks"));
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128405_("Phase", getPhase());
        nbt.m_128405_("PhaseTicks", getPhaseTicks());
    }

    @Override
    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        // Passes each player given to this override to the boss bar through m_6543_; the next
        // override does the matching step with m_6539_.
        this.bossEvent.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The chase at priority 1 only continues while the target is at least 10 away, and inside
        // that range backoff pushes the other way.
        this.f_21345_.m_25352_(1, new SansApproachGoal(this, 1.0, false));
        this.f_21345_.m_25352_(2, new LookAtTargetGoal());
        // Retaliates against attackers while passing Sans.class to HurtByTargetGoal, then seeks
        // Raider targets.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, Sans.class).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Raider.class, true));
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    class SansApproachGoal extends MeleeAttackGoal {
        public SansApproachGoal(PathfinderMob pathfinderMob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(pathfinderMob, speedModifier, followingTargetEvenIfNotSeen);
        }

        @Override
        public boolean m_8045_() {
            // Adds to the inherited continue check that a target exists and is at least 10 away,
            // so the chase stops once within 10.
            return super.m_8045_() && Sans.this.m_5448_() != null && Sans.this.m_20270_(Sans.this.m_5448_()) >= 10.0f;
        }
    }

    class LookAtTargetGoal extends Goal {
        public LookAtTargetGoal() {
            // Claims look, move and jump for as long as any target is set, so lower-priority goals
            // needing those flags are held off.
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE, Flag.JUMP));
        }
        @Override
        public boolean m_8036_() {
            return Sans.this.m_5448_() != null;
        }

        @Override
        public boolean m_8045_() {
            return Sans.this.m_5448_() != null;
        }

        @Override
        public void m_8037_() {
            Sans.this.f_21344_.m_26573_();
            if (Sans.this.m_5448_() != null) {
                Sans.this.m_21563_().m_24960_(Sans.this.m_5448_(), 100.0F, 100.0F);
            }
        }
    }

    /**
     * Aims 16 along the line from this entity through its target, plus random spread, and
     * teleports there; returns false with no target or a failed move. Example ignoring the spread
     * and the vertical term: at x 0 with the target at x 10, direction is (-1,0,0), so x becomes
     * 16, six past the target.
     */
    boolean teleportTowardsTarget() {
        if (this.m_5448_() != null) {
            Vec3 direction = new Vec3(this.m_20185_() - this.m_5448_().m_20185_(), this.m_20227_(0.5) - this.m_5448_().m_20188_(), this.m_20189_() - this.m_5448_().m_20189_());
            direction = direction.m_82541_();
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 8.0 - direction.f_82479_ * 16.0;
            double y = this.m_20186_() + (this.f_19796_.m_188503_(16) - 8) - direction.f_82480_ * 16.0;
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 8.0 - direction.f_82481_ * 16.0;
            return this.teleport(x, y, z);
        }
        return false;
    }

    /**
     * Walks down from the requested point until a block passes the m_76334_ material check or
     * m_141937_ is reached; the move itself still uses the original pX, pY and pZ, not the block
     * that was found.
     */
    private boolean teleport(double pX, double pY, double pZ) {
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos(pX, pY, pZ);
        while (mutableBlockPos.m_123342_() > this.f_19853_.m_141937_() && !this.f_19853_.m_8055_(mutableBlockPos).m_60767_().m_76334_()) {
            mutableBlockPos.m_122173_(Direction.DOWN);
        }
        // The loop can also stop at m_141937_ on a block that fails the check, so the test is
        // repeated before moving.
        if (this.f_19853_.m_8055_(mutableBlockPos).m_60767_().m_76334_()) {
            Vec3 startPos = this.m_20182_();
            boolean teleported = this.m_20984_(pX, pY, pZ, true);
            if (teleported) {
                // The game event and the two sounds fire only when m_20984_ reports success, and
                // the sounds are skipped while m_20067_ is true.
                this.f_19853_.m_214171_(GameEvent.f_238175_, startPos, GameEvent.Context.m_223717_(this));
                if (!this.m_20067_()) {
                    this.f_19853_.m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                    this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                }
            }
            return teleported;
        }
        return false;
    }

    public void stopAllAnimStates() {
        this.boneAnimationState.m_216973_();
        this.blueBoneAnimationState.m_216973_();
        this.gravityAnimationState.m_216973_();
        this.gasterBlasterAnimationState.m_216973_();
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // Only nonzero states touch animations: the four attack animations are stopped, then the
        // one for the new state starts at the current f_19797_; a change back to 0 leaves the last
        // animation as it was, and super runs for every accessor.
        if (accessor.equals(ATTACK_STATE)) {
            if (getAttackState() != 0) {
                stopAllAnimStates();
                switch (getAttackState()) {
                    case -1 -> this.deathAnimationState.m_216977_(this.f_19797_);
                    case 1 -> this.boneAnimationState.m_216977_(this.f_19797_);
                    case 2 -> this.blueBoneAnimationState.m_216977_(this.f_19797_);
                    case 3 -> this.gravityAnimationState.m_216977_(this.f_19797_);
                    case 4 -> this.gasterBlasterAnimationState.m_216977_(this.f_19797_);
                }
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * Damage here works as the phase gate: the hit is dodged with a teleport until phase ticks
     * reach 600, a hit at 600 advances the phase, and from phase 10 on hits start the death
     * sequence and reach super.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // This one source removes the entity at once and reports no damage.
        if (pSource.equals(DamageSource.f_19317_)) {
            this.m_146870_();
            return false;
        }
        // Phase ticks stop at 600 in the tick, so after 600 fighting ticks the next hit moves for
        // example phase 3 to 4, clears the phase ticks and teleports, while the hit itself does no
        // damage.
        if (this.getPhaseTicks() >= 600 && this.getPhase() < 10) {
            this.setPhase(this.getPhase() + 1);
            this.setPhaseTicks(0);
            // Up to 64 tries, stopping at the first successful teleport; all of them may fail,
            // leaving the entity in place.
            for (int i = 0; i < 64; ++i) {
                if (this.teleportTowardsTarget()) break;
            }
            return false;
        }
        // Attack state -1 with attack ticks 0 starts the death countdown, and phase ticks 1 keeps
        // the tick from setting the state back to 0; every later hit sets attack ticks to 0 again
        // and restarts the countdown.
        if (this.getPhase() >= 10) {
            this.setAttackState(-1);
            this.setAttackTicks(0);
            this.setPhaseTicks(1);
            return super.m_6469_(pSource, pAmount);
        }
        // With no living target, and only where f_46443_ is false, the hit reaches super with 0
        // damage instead of teleporting.
        if (!this.f_19853_.f_46443_ && (this.m_5448_() == null || !this.m_5448_().m_6084_())) {
            return super.m_6469_(pSource, 0.0f);
        }
        for (int i = 0; i < 64; ++i) {
            if (this.teleportTowardsTarget()) break;
        }
        return false;
    }

    /**
     * Overrides m_6153_ without calling super, so each call just sets health to 1 and f_20919_ to
     * 0.
     */
    protected void m_6153_() {
        this.m_21153_(1.0f);
        this.f_20919_ = 0;
    }

    /**
     * Within 10 of the target, passes m_20334_ a horizontal vector pointing from the target toward
     * this entity, divided by ten times the full distance. Example: target 5 away along x at equal
     * height gives x 5, d 50, and -0.1 on x.
     */
    public void backoff() {
        if (this.m_5448_() != null) {
            LivingEntity target = this.m_5448_();
            double x = target.m_20185_() - this.m_20185_();
            double y = target.m_20186_() - this.m_20186_();
            double z = target.m_20189_() - this.m_20189_();
            double d = Math.sqrt(x * x + y * y + z * z) * 10.0;
            // The zero test on d stops a division by zero when both stand at the same point.
            if (this.m_20270_(target) < 10 && d != 0.0) {
                this.f_19864_ = true;
                this.m_20334_(-x / d, 0, -z / d);
            }
        }
    }

    /**
     * Removes the entity directly instead of calling super, the same as the f_19317_ branch of the
     * damage handler.
     */
    public void m_6074_() {
        this.m_146870_();
    }

    // Lowers absorption, then health, directly instead of going through the normal hurt logic
    private void trueHurt(LivingEntity livingEntity, DamageSource damageSource, int amount) {
        float realHealth = livingEntity.m_21223_();
        // Absorption takes up to amount first and the rest comes off health; for example health
        // 10, absorption 0.5 and amount 1 give absorbed 0.5, health 9.5 and absorption 0, and the
        // combat record gets the health from before the hit.
        float absorbed = Math.min(livingEntity.m_6103_(), amount);
        livingEntity.m_21231_().m_19289_(damageSource, realHealth, amount);
        livingEntity.m_21153_(realHealth - (amount - absorbed));
        livingEntity.m_7911_(livingEntity.m_6103_() - absorbed);
        livingEntity.m_146850_(GameEvent.f_223706_);
        livingEntity.f_20917_ = 10;
        livingEntity.f_20916_ = livingEntity.f_20917_;
        livingEntity.f_19802_ = 20;
        Entity entity = damageSource.m_7639_();
        if (entity != null) {
            if (entity instanceof LivingEntity && !damageSource.m_181121_()) {
                livingEntity.m_6703_((LivingEntity) entity);
            }
        }
        // Death handling runs only if m_21224_ is true after the direct health write.
        if (livingEntity.m_21224_()) {
            livingEntity.m_6667_(damageSource);
        }

    }

    /**
     * Spawns one of three bone patterns chosen by m_188503_(3); canBeBlue only permits blue, and
     * each bone then turns blue only when m_188503_(5) returns 0, while a null result from
     * m_20615_ skips that bone.
     */
    private void createRandomBoneAttack(Vec3 targetPos, boolean canBeBlue) {
        int type = this.m_217043_().m_188503_(3);
        BoneAttack boneAttack;
        switch (type) {
            case 0 -> {
                // Pattern 0 is a cross of 11 bones along x and 11 along z through this entity, 22
                // in all with two at the centre, each given the offset from its own spawn point to
                // targetPos.
                for (int i = -5; i <= 5; ++i) {
                    boneAttack = EntityInit.BONE_ATTACK.get().m_20615_(f_19853_);
                    if (boneAttack != null) {
                        boneAttack.setAttackMode(0);
                        boneAttack.setBlue(canBeBlue && m_217043_().m_188503_(5) == 0);
                        boneAttack.m_146884_(this.m_20182_().m_82520_(i, 0.0, 0.0));
                        boneAttack.setOwner(this);
                        boneAttack.setTargetOffset(targetPos.f_82479_ - boneAttack.m_20185_(),
                                targetPos.f_82480_ - boneAttack.m_20186_(),
                                targetPos.f_82481_ - boneAttack.m_20189_());
                        f_19853_.m_7967_(boneAttack);
                    }
                }
                for (int j = -5; j <= 5; ++j) {
                    boneAttack = EntityInit.BONE_ATTACK.get().m_20615_(f_19853_);
                    if (boneAttack != null) {
                        boneAttack.setAttackMode(0);
                        boneAttack.setBlue(canBeBlue && m_217043_().m_188503_(5) == 0);
                        boneAttack.m_146884_(this.m_20182_().m_82520_(0.0, 0.0, j));
                        boneAttack.setOwner(this);
                        boneAttack.setTargetOffset(targetPos.f_82479_ - boneAttack.m_20185_(),
                                targetPos.f_82480_ - boneAttack.m_20186_(),
                                targetPos.f_82481_ - boneAttack.m_20189_());
                        f_19853_.m_7967_(boneAttack);
                    }
                }
            }
            case 1 -> {
                // Pattern 1 is a 3 by 3 grid of mode 1 bones placed on targetPos itself with zero
                // offset.
                for (int i = -1; i <= 1; ++i) {
                    for (int j = -1; j <= 1; ++j) {
                        boneAttack = EntityInit.BONE_ATTACK.get().m_20615_(f_19853_);
                        if (boneAttack != null) {
                            boneAttack.setAttackMode(1);
                            boneAttack.setBlue(canBeBlue && m_217043_().m_188503_(5) == 0);
                            boneAttack.m_146884_(targetPos.m_82520_(i, 0.0, j));
                            boneAttack.setOwner(this);
                            boneAttack.setTargetOffset(0.0, 0.0, 0.0);
                            f_19853_.m_7967_(boneAttack);
                        }
                    }
                }
            }
            case 2 -> {
                // Pattern 2 is a single bone from this entity aimed at targetPos.
                boneAttack = EntityInit.BONE_ATTACK.get().m_20615_(f_19853_);
                if (boneAttack != null) {
                    boneAttack.setAttackMode(0);
                    boneAttack.setBlue(canBeBlue && m_217043_().m_188503_(5) == 0);
                    boneAttack.m_146884_(this.m_20182_());
                    boneAttack.setOwner(this);
                    boneAttack.setTargetOffset(targetPos.f_82479_ - this.m_20185_(),
                            targetPos.f_82480_ - this.m_20186_(),
                            targetPos.f_82481_ - this.m_20189_());
                    f_19853_.m_7967_(boneAttack);
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!f_19853_.f_46443_) {
            // Bar fraction example: phase 3 with 300 ticks gives (1800 + 300) / 6000 = 0.35, and
            // phase 10 with 0 ticks gives 1.0.
            bossEvent.m_142711_((float)(getPhase() * 600 + getPhaseTicks()) / 6000.0f);
            if (getPhase() >= 10) {
                // At phase 10 the state stays 0 until a hit sets phase ticks to 1, then becomes
                // -1; because the attack block needs phase below 10, each of these ticks goes to
                // the else branch.
                setAttackState(getPhaseTicks() > 0 ? -1 : 0);
            }
            // Losing the target cancels a running attack but never the death sequence.
            if ((m_5448_() == null || !m_5448_().m_6084_()) && getAttackState() != -1) {
                setAttackState(0);
            }
            if (getAttackState() == -1) {
                // From attack tick 81 five particles appear per tick, and after tick 100 the
                // entity drops 5000 experience and is removed.
                if (getAttackTicks() > 40 * 2) {
                    for (int j = 0; j < 5; ++j) {
                        ((ServerLevel) this.f_19853_).m_8767_(ParticleTypes.f_123810_, this.m_20185_(), this.m_20186_() + 0.75, this.m_20189_(), 1, (m_217043_().m_188500_() - 0.5) * 2.0, (m_217043_().m_188500_() - 0.5) * 2.0, (m_217043_().m_188500_() - 0.5) * 2.0, 0.15);
                    }
                }
                if (getAttackTicks() > 100) {
                    ExperienceOrb.m_147082_((ServerLevel) this.f_19853_, this.m_20182_(), 5000);
                    this.m_146870_();
                }
                setAttackTicks(getAttackTicks() + 1);
            }
            if (m_5448_() != null && m_5448_().m_6084_() && getPhase() < 10 && getAttackState() != -1) {
                // The cap at 600 means a phase never finishes by itself; a hit is needed to move
                // on.
                if(getPhaseTicks()<600)setPhaseTicks(getPhaseTicks() + 1);
                noTargetTicks = 0;
                LivingEntity target = m_5448_();
                // Every 20 ticks of f_19797_ one karma point is spent: the target's f_19802_ is
                // cleared, and if its health is above 1 it loses 1 through trueHurt, so karma
                // alone never brings health to 0.
                if (getKarmaTime() > 0) {
                    if (this.f_19797_ % 20 == 0) {
                        target.f_19802_ = 0;
                        if (target.m_21223_() > 1) {
                            trueHurt(target, DamageSource.f_19319_, 1);
                        }
                        setKarmaTime(getKarmaTime()-1);
                    }
                }
                backoff();
                // Cooldowns only count down on fighting ticks, starting the tick after they are
                // set.
                if(boneCoolDown>0)boneCoolDown--;
                if(blueBoneCoolDown>0)blueBoneCoolDown--;
                if(gravityCoolDown>0)gravityCoolDown--;
                if(gasterBlasterCoolDown>0)gasterBlasterCoolDown--;
                // When idle, the first attack in order 1 to 4 with cooldown 0 is chosen. Each
                // attack lasts 201 ticks, so after all four the bone cooldown still has 900 - 804
                // = 96 ticks left, and the state stays 0 for those ticks.
                if (getAttackState() == 0) {
                    setAttackTicks(0);

                    if (boneCoolDown == 0) {
                        setAttackState(1);
                        boneCoolDown = 900;
                    } else if (blueBoneCoolDown == 0) {
                        setAttackState(2);
                        blueBoneCoolDown = 900;
                    } else if (gravityCoolDown == 0) {
                        setAttackState(3);
                        gravityCoolDown = 900;
                    } else if (gasterBlasterCoolDown == 0) {
                        setAttackState(4);
                        gasterBlasterCoolDown = 900;
                    }
                }
                // Attack ticks count from 0 within each attack: state 1 fires at 0, 20 and so on
                // up to 200, eleven volleys, and state 2 fires at multiples of 15 up to 195,
                // fourteen volleys.
                switch (getAttackState()) {
                    case 1 -> {
                        if (getAttackTicks()%20 == 0) {
                            createRandomBoneAttack(target.m_20182_(),false);
                        }
                    }
                    case 2 -> {
                        if (getAttackTicks()%15 == 0) {
                            createRandomBoneAttack(target.m_20182_(),true);
                        }
                    }
                    case 3 -> {
                        // In each 40-tick cycle, at 10 the target gets MobEffects.f_19591_ for 200
                        // ticks and +2 vertical on m_20184_, and at 30 it gets -2 and one bone
                        // aimed at it, five times each over 201 ticks.
                        if (getAttackTicks()%40 == 10) {
                            target.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 200, 0));
                            target.f_19864_ = true;
                            target.m_20256_(target.m_20184_().m_82520_(0.0,2.0,0.0));
                        }
                        if (getAttackTicks()%40 == 30) {
                            target.f_19864_ = true;
                            target.m_20256_(target.m_20184_().m_82520_(0.0,-2.0,0.0));
                            BoneAttack boneAttack = EntityInit.BONE_ATTACK.get().m_20615_(f_19853_);
                            if (boneAttack != null) {
                                boneAttack.setAttackMode(0);
                                boneAttack.m_146884_(this.m_20182_());
                                boneAttack.setOwner(this);
                                boneAttack.setTargetOffset(target.m_20185_() - this.m_20185_(),
                                        target.m_20186_() - this.m_20186_(),
                                        target.m_20189_() - this.m_20189_());
                                f_19853_.m_7967_(boneAttack);
                            }
                        }
                    }
                    case 4 -> {
                        // Every 20 attack ticks one GasterBlaster is placed on the target, given
                        // random values through m_20334_, and set to aim at the target's current
                        // position.
                        if (getAttackTicks()%20 == 0) {
                            GasterBlaster gasterBlaster = EntityInit.GASTER_BLASTER.get().m_20615_(f_19853_);
                            if (gasterBlaster != null) {
                                gasterBlaster.m_146884_(target.m_20182_());
                                gasterBlaster.m_20334_((m_217043_().m_188500_() - 0.5) * 2.0, (m_217043_().m_188500_() - 0.5) * 2.0, (m_217043_().m_188500_() - 0.5) * 2.0);
                                gasterBlaster.setTargetPos(target.m_20185_(), target.m_20186_(), target.m_20189_());
                                gasterBlaster.setOwner(this);
                                f_19853_.m_7967_(gasterBlaster);
                            }
                        }
                    }
                }
                if (getAttackState() != 0) {
                    // The modulo makes tick 200 wrap to 0, which ends the attack on the same tick
                    // through the check below.
                    setAttackTicks((getAttackTicks() + 1) % 201);
                }
                // This also holds when no attack could be chosen, which keeps the state at 0.
                if (getAttackTicks() == 0) {
                    setAttackState(0);
                }
            } else {
                // The else branch covers every tick the attack block skips, phase 10 included.
                // After 2400 such ticks in a row, all phase progress is lost.
                if (++noTargetTicks > 40 * 60) {
                    setPhase(0);
                    setPhaseTicks(0);
                    noTargetTicks = 0;
                }
            }
        }
    }

    /**
     * Counts ticks in a row without an active fight; reset on every tick the attack block runs,
     * and not written to NBT.
     */
    private int noTargetTicks = 0;
}
