/*
 * Picks the Sans texture on each call from its phase, attack state and f_19797_ counter, and draws
 * the SansModel with a 0.5 shadow radius. Only one texture is returned per call, so each eye
 * colour or the death look swaps the whole texture.
 */
package cn.misano.sansmod.client.renderer;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.client.model.SansModel;
import cn.misano.sansmod.entity.Sans;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SansRenderer<T extends Sans> extends MobRenderer<T, SansModel<T>> {

    ResourceLocation ENTITY_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/sans.png");
    ResourceLocation EYE_BLUE_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/sans_eye_blue.png");
    ResourceLocation EYE_YELLOW_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/sans_eye_yellow.png");

    ResourceLocation EYE_CLOSED_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/sans_eye_closed.png");
    ResourceLocation DEATH_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/sans_death.png");

    public SansRenderer(EntityRendererProvider.Context context) {
        super(context, new SansModel<>(context.m_174023_(SansModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Phase 10 ignores every other attack state: -1 shows the death texture and any other
        // value shows the closed-eye one.
        if (entity.getPhase() == 10) {
            return entity.getAttackState() == -1 ? DEATH_TEXTURE : EYE_CLOSED_TEXTURE;
        } else {
            if (entity.getAttackState() == 3) {
                // eye flickers between blue and yellow every tick
                return entity.f_19797_ % 2 == 0 ? EYE_BLUE_TEXTURE : EYE_YELLOW_TEXTURE;
            } else {
                // Every phase other than 10, with any attack state except 3, uses the base
                // texture.
                return ENTITY_TEXTURE;
            }
        }
    }
}
