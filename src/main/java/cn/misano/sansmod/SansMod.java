/*
 * Wires the mod into loading: the constructor adds three listeners and both deferred registers to
 * the mod event bus, and Forge then fires the matching events. ModEvents supplies an attribute set
 * for each entity type from EntityInit. ClientEvents is added only on a client and binds each type
 * to a renderer and each model to its layer definition.
 */
package cn.misano.sansmod;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.Init.ItemInit;
import cn.misano.sansmod.client.model.BoneAttackModel;
import cn.misano.sansmod.client.model.GasterBlasterModel;
import cn.misano.sansmod.client.model.SansModel;
import cn.misano.sansmod.client.renderer.BoneAttackRenderer;
import cn.misano.sansmod.client.renderer.GasterBlasterRenderer;
import cn.misano.sansmod.client.renderer.SansRenderer;
import cn.misano.sansmod.entity.BoneAttack;
import cn.misano.sansmod.entity.GasterBlaster;
import cn.misano.sansmod.entity.Sans;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Mod entry point. The constructor hooks the listeners (the client ones only on a client) and both
 * registers onto the mod event bus during loading.
 */
@Mod(SansMod.MODID)
public class SansMod {
    public static final String MODID = "sansmod";

    public SansMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The renderer and model listeners load client-only classes, so a dedicated server skips
        // them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.addListener(ClientEvents::onRegisterRenderer);
            bus.addListener(ClientEvents::onRegisterLayers);
        }
        // addListener picks the event type from the method's single parameter, so these methods
        // need no annotations.
        bus.addListener(ModEvents::onAttributeCreate);
        EntityInit.ENTITIES.register(bus);
        ItemInit.ITEMS.register(bus);
    }

    public static class ClientEvents {
        public static void onRegisterRenderer(EntityRenderersEvent.RegisterRenderers event) {
            // get() works here because renderer registration runs after the entity types exist.
            event.registerEntityRenderer(EntityInit.SANS.get(), SansRenderer::new);
            event.registerEntityRenderer(EntityInit.BONE_ATTACK.get(), BoneAttackRenderer::new);
            event.registerEntityRenderer(EntityInit.GASTER_BLASTER.get(), GasterBlasterRenderer::new);
        }

        public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(SansModel.LAYER_LOCATION, SansModel::createBodyLayer);
            event.registerLayerDefinition(BoneAttackModel.LAYER_LOCATION, BoneAttackModel::createBodyLayer);
            event.registerLayerDefinition(GasterBlasterModel.LAYER_LOCATION, GasterBlasterModel::createBodyLayer);
        }
    }

    public static class ModEvents {
        public static void onAttributeCreate(EntityAttributeCreationEvent event) {
            // Each type registered in EntityInit gets an entry built by m_22265_() from its
            // class's createAttributes(); a type left out would have no attribute set.
            event.put(EntityInit.SANS.get(), Sans.createAttributes().m_22265_());
            event.put(EntityInit.BONE_ATTACK.get(), BoneAttack.createAttributes().m_22265_());
            event.put(EntityInit.GASTER_BLASTER.get(), GasterBlaster.createAttributes().m_22265_());
        }
    }
}
