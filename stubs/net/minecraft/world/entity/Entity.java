// Stand-in for the game's Entity: position, motion, box, ticks, synced data and save hooks, with plain gravity and friction.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;

public abstract class Entity {
    public Level f_19853_;
    public int f_19797_;
    public final RandomSource f_19796_ = new RandomSource();
    public final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    public double f_19854_, f_19855_, f_19856_;
    public float f_19859_, f_19860_;
    public boolean f_19864_;
    public int f_19802_;
    private final EntityType<?> type;
    private Vec3 position, deltaMovement = Vec3.f_82478_;
    private AABB box;
    private float yRot, xRot;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_146884_(Vec3.f_82478_);
        m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20188_() {
        return m_20227_(0.85);
    }

    public double m_20227_(double scale) {
        return m_20186_() + type.height * scale;
    }

    public Vec3 m_20182_() {
        return position;
    }

    /** Moves the entity there; its box stands on that point. */
    public void m_146884_(Vec3 pos) {
        position = pos;
        double half = type.width / 2;
        box = new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half, pos.f_82479_ + half, pos.f_82480_ + type.height, pos.f_82481_ + half);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public AABB m_20191_() {
        return box;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20238_(other.position));
    }

    public double m_20238_(Vec3 point) {
        return position.m_82549_(point.m_82490_(-1)).m_82556_();
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void m_6074_() {
        m_146870_();
    }

    /** Moves onto the first ground below (x, y, z), unless there is none or that point is inside the ground. */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        // The broadcast flag is ignored and the landing spot is not checked for collisions or
        // liquid, unlike the game, which moves back when the spot is blocked and, if asked,
        // broadcasts the teleport.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);
        if (f_19853_.m_8055_(pos).m_60767_().m_76334_()) {
            return false;
        }
        while (pos.m_123342_() > f_19853_.m_141937_()) {
            if (f_19853_.m_8055_(pos.m_122173_(Direction.DOWN)).m_60767_().m_76334_()) {
                m_146884_(new Vec3(x, pos.m_123342_() + 1, z));
                return true;
            }
        }
        return false;
    }

    /** Nothing silences an entity in the stand-in. */
    public boolean m_20067_() {
        return false;
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public void m_146850_(GameEvent event) {
        f_19853_.m_214171_(event, position, GameEvent.Context.m_223717_(this));
    }

    public Component m_5446_() {
        return new Component(type.getDescriptionId());
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_20068_() {
        // Always false here, unlike the game, where a synced flag can turn gravity off.
        return false;
    }

    /** The stand-in has no collisions between entities, so nothing is pushed. */
    public boolean m_6094_() {
        return false;
    }

    public void m_7334_(Entity entity) {
    }

    /** The stand-in world has no fluids. */
    public boolean isPushedByFluid(FluidType type) {
        return true;
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public void m_8119_() {
        // Unlike the game, whose base entity tick does not move it, this applies the motion every
        // tick.
        baseTick();
        move();
    }

    /** The start of a tick: the previous position and rotations are kept, and the age goes up. */
    protected void baseTick() {
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
    }

    /** Moves by the delta movement, never below the floor; gravity and friction act unless the entity has no gravity. */
    protected void move() {
        // Motion ignores blocks and stops only at Level.FLOOR; horizontal speed keeps 0.6 each
        // tick in air or on ground, while the game keeps 0.91 in air and about 0.546 on most
        // ground.
        Vec3 motion = m_20068_() ? deltaMovement : deltaMovement.m_82520_(0, -0.08, 0);
        Vec3 to = position.m_82549_(motion);
        if (to.f_82480_ < Level.FLOOR) {
            to = new Vec3(to.f_82479_, Level.FLOOR, to.f_82481_);
            motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
        }
        m_146884_(to);
        m_20256_(m_20068_() ? motion : new Vec3(motion.f_82479_ * 0.6, motion.f_82480_ * 0.98, motion.f_82481_ * 0.6));
    }
}
