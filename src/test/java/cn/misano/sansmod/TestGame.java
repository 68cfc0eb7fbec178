/*
 * A static block loads the mod once, posts the registration events and turns each registered
 * renderer provider into a renderer, kept by entity type. Helpers add entities and players to a
 * ServerLevel at height 0, list its entities by class and draw one entity.
 */
package cn.misano.sansmod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.entity.Sans;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod once, as the example does, and puts entities into stand-in worlds. */
final class TestGame {
    /**
     * Posted before RegisterRenderers so every layer exists when the renderer context reads this
     * map.
     */
    static final EntityRenderersEvent.RegisterLayerDefinitions LAYERS = new EntityRenderersEvent.RegisterLayerDefinitions();
    static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

    static {
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        new SansMod();
        // Entity types are registered before items here; SpawnEggTest covers the reverse order.
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(LAYERS);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        bus.post(renderers);
        // All providers share one context, which bakes a fresh part tree from these layers on each
        // request and throws IllegalArgumentException for an unregistered layer.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(LAYERS.layers);
        renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
    }

    /** Does nothing itself: the first use of this class loads the mod. */
    static void load() {
    }

    /**
     * Adds the entity to the level at (x, 0, z), so all() finds it afterwards.
     */
    static <T extends Entity> T spawn(ServerLevel level, RegistryObject<EntityType<T>> type, double x, double z) {
        T entity = type.get().m_20615_(level);
        entity.m_146884_(new Vec3(x, 0, z));
        level.m_7967_(entity);
        return entity;
    }

    static ServerPlayer player(ServerLevel level, double x, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_146884_(new Vec3(x, 0, z));
        level.m_7967_(player);
        return player;
    }

    /** Sans at the origin with a player 5 blocks east as its target. */
    static Sans fight(ServerLevel level) {
        Sans sans = spawn(level, EntityInit.SANS, 0, 0);
        sans.m_6710_(player(level, 5, 0));
        return sans;
    }

    /**
     * isInstance also matches subclasses; the list keeps the level's order and cannot be modified.
     */
    static <T> List<T> all(ServerLevel level, Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Renders the entity with its registered renderer; the pose stack keeps the scale it set. */
    @SuppressWarnings("unchecked")
    static ResourceLocation render(Entity entity, PoseStack poseStack) {
        // A type without a renderer gives null and a NullPointerException; the partial tick is 0
        // and the consumer drops every vertex.
        return ((EntityRenderer<Entity>) RENDERERS.get(entity.getType())).render(entity, 0, poseStack, (x, y, z) -> { });
    }
}
