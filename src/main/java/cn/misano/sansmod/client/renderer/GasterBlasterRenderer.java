/*
 * Renders the blaster through GasterBlasterModel with one fixed texture and a 0.2 shadow radius.
 * It applies an equal factor on all three axes from the entity's synced spawn counter, so the
 * blaster grows in over 40 ticks.
 */
package cn.misano.sansmod.client.renderer;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.client.model.GasterBlasterModel;
import cn.misano.sansmod.entity.GasterBlaster;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class GasterBlasterRenderer<T extends GasterBlaster> extends MobRenderer<T, GasterBlasterModel<T>> {

    ResourceLocation ENTITY_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/gaster_blaster.png");

    public GasterBlasterRenderer(EntityRendererProvider.Context context) {
        super(context, new GasterBlasterModel<>(context.m_174023_(GasterBlasterModel.LAYER_LOCATION)), 0.2f);
    }

    @Override
    protected void m_7546_(T blaster, PoseStack poseStack, float partialTickTime) {
        // blaster grows to full size during its first 40 ticks
        if (blaster.getSpawnTicks() <= 40) {
            // Example: spawnTicks 20 gives 0.5 on each axis. From tick 41 on nothing is applied,
            // which leaves the model at full size.
            poseStack.m_85841_(blaster.getSpawnTicks() / 40f, blaster.getSpawnTicks() / 40f, blaster.getSpawnTicks() / 40f);
        }
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return ENTITY_TEXTURE;
    }
}
