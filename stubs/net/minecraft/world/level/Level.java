// Stand-in for the game's Level: a flat world, solid below FLOOR and air above, that holds and ticks its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Level {
    /** The height of the floor's top face: blocks below it are solid. */
    public static final int FLOOR = 0;
    private static final BlockState GROUND = new BlockState(new Material(true)), AIR = new BlockState(new Material(false));
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public int m_141937_() {
        return -64;
    }

    public BlockState m_8055_(BlockPos pos) {
        return pos.m_123342_() < FLOOR ? GROUND : AIR;
    }

    /** Game events reach no listener in the stand-in. */
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
    }

    /** Sounds reach no ear in the stand-in. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /** The living entities of that class whose boxes overlap the box and that the conditions allow. */
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity searcher, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && conditions.test(searcher, (LivingEntity) entity) && entity.m_20191_().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    /** One game tick: every entity still here ticks, then the discarded ones leave. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
