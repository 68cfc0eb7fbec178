// The game's part, played on the stand-in under stubs/: loads the mod as Forge would, then runs one fight.

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import cn.misano.sansmod.Init.ItemInit;
import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.entity.BoneAttack;
import cn.misano.sansmod.entity.GasterBlaster;
import cn.misano.sansmod.entity.Sans;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Prints a readable trace of one loaded mod and one fight; nothing here asserts, so a wrong value
 * shows only in the output.
 */
public class FightExample {
    /**
     * The numbered steps depend on their order: the mod is constructed on the current bus before
     * any event is posted, the layers are posted before the renderers, and the registries are
     * filled before step 3 asks the spawn egg for its type.
     */
    public static void main(String[] args) {
        // 1. Forge makes a loading context current and constructs the class named by @Mod.
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        // Read from the annotation rather than a constant, so the printed ids use the id the
        // loader sees; LoadingTest checks it equals SansMod.MODID.
        String modid = SansMod.class.getAnnotation(Mod.class).value();
        new SansMod();

        // 2. The registry events, the attributes, then the client's layers and renderers.
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        // Gives the three types their attributes; SansTest shows Sans starting at health 1 and
        // bones and blasters at 10.
        bus.post(new EntityAttributeCreationEvent());
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        // Must come before the renderer event: the context below is built from this event's layer
        // map, and each renderer bakes its model from that context.
        bus.post(layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        bus.post(renderers);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers.layers);
        Map<EntityType<?>, EntityRenderer<?>> built = new HashMap<>();
        // One renderer per registered type, all sharing one context; the map serves the printout
        // below and look() in the fight loop.
        renderers.renderers.forEach((type, provider) -> built.put(type, provider.create(context)));
        for (String name : new String[] {"sans", "bone_attack", "gaster_blaster"}) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(modid, name));
            // For Sans this prints sansmod:sans (0.9 x 1.5, MONSTER) and then its renderer's class
            // name, the size and category LoadingTest checks.
            System.out.printf("registered entity %s:%s (%s x %s, %s), renderer %s%n", modid, name, type.width, type.height,
                    type.category, built.get(type).getClass().getSimpleName());
        }
        // Three model layers are expected, one per type, as ClientTest checks.
        System.out.println("registered item " + ItemInit.SANS_SPAWN_EGG.getId() + ", " + layers.layers.size() + " model layers");

        // 3. A player on the floor and, 5 blocks away, a Sans made through the spawn egg.
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        // The egg's getType() yields the Sans type registered in step 2; the cast holds because
        // that type creates Sans instances.
        Sans sans = (Sans) ItemInit.SANS_SPAWN_EGG.get().getType().m_20615_(level);
        sans.m_146884_(new Vec3(5, 0, 0));
        level.m_7967_(sans);
        // As SansTest shows, this adds the player to Sans's white NOTCHED_10 boss bar and to the
        // player's bossBars set, which the next line prints.
        sans.m_6457_(player);
        player.bossBars.forEach(bar -> System.out.printf("boss bar %s (%s, %s) shown to %d player(s), progress %.3f%n",
                bar.name.getString(), bar.color, bar.overlay, bar.getPlayers().size(), bar.getProgress()));
        // With no target yet, the hit is accepted but Sans stays at health 1, and the next tick
        // makes the player its target, as SansTest checks; that starts the attack cycle the loop
        // prints.
        System.out.println("the player hits Sans: accepted " + sans.m_6469_(DamageSource.m_19370_(player), 1) + ", Sans health " + sans.m_21223_());

        // 4. The fight: the level ticks, and what a player would see is printed. The player is healed
        // after each tick, as by a potion, so that it lives through the whole attack cycle.
        System.out.println("the player is healed to full after every tick");
        // Last printed state text, so a line is printed only when the phase or the attack state
        // changes.
        String shown = "";
        // In SansTest's fight the attack states run 1, 2, 3 and 4 for 200 ticks each with a
        // one-tick 0 between, then 0 until tick 901, so 1000 ticks cover a full cycle; the loop
        // ends early once Sans is removed.
        for (int tick = 1; tick <= 1000 && !sans.isRemoved(); tick++) {
            level.tick();
            String state = "phase " + sans.getPhase() + ", attack state " + sans.getAttackState();
            if (!state.equals(shown)) {
                System.out.printf("tick %d: %s, phase ticks %d%n", tick, state, sans.getPhaseTicks());
                shown = state;
            }
            // A snapshot every 100 ticks; health is read before the healing at the end of the loop
            // body, and a missing bar prints as progress 0.
            if (tick % 100 == 0) {
                long bones = level.getEntities().stream().filter(BoneAttack.class::isInstance).count();
                long blasters = level.getEntities().stream().filter(GasterBlaster.class::isInstance).count();
                System.out.printf("tick %d: %d bones, %d blasters, player health %.1f before healing, boss bar %.3f%n", tick, bones, blasters,
                        player.m_21223_(), player.bossBars.isEmpty() ? 0 : player.bossBars.iterator().next().getProgress());
                Map<EntityType<?>, Entity> present = new LinkedHashMap<>();
                // putIfAbsent keeps the first entity of each type in level order, and
                // LinkedHashMap keeps that order, so each type is drawn once.
                level.getEntities().forEach(entity -> present.putIfAbsent(entity.getType(), entity));
                present.forEach((type, entity) -> {
                    // Only types that got a renderer in step 2 are drawn.
                    if (built.containsKey(type)) {
                        System.out.println("  " + look(built.get(type), entity));
                    }
                });
            }
            // Runs after the snapshot so that the printed health still shows this tick's damage.
            player.m_21153_(20);
        }
    }

    /** What the renderer draws the entity with: its texture and the scale its hook set. */
    @SuppressWarnings("unchecked")
    private static String look(EntityRenderer<?> renderer, Entity entity) {
        // A fresh stack on each call, so the scale read afterwards is only what this render
        // applied; ClientTest gets 0.5 on every axis for a blaster at spawn tick 20.
        PoseStack poseStack = new PoseStack();
        // The unchecked cast lets the wildcard renderer take a plain Entity; the (x, y, z)
        // callback discards what it is given, since only the returned texture and the stack's
        // scale are wanted.
        ResourceLocation texture = ((EntityRenderer<Entity>) renderer).render(entity, 0, poseStack, (x, y, z) -> { });
        return String.format("%s: texture %s, scale %.2f x %.2f x %.2f", entity.getType().id, texture,
                poseStack.getScale().x(), poseStack.getScale().y(), poseStack.getScale().z());
    }
}
