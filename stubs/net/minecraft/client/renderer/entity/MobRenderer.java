// Stand-in for the game's MobRenderer: scales the pose, sets the model up for the entity's age and renders it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    @Override
    public ResourceLocation render(T entity, float partialTick, PoseStack poseStack, VertexConsumer consumer) {
        m_7546_(entity, poseStack, partialTick);
        // Limb swing, head yaw and pitch are always 0 here; the game's LivingEntityRenderer
        // computes them from the entity.
        model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTick, 0, 0);
        model.m_7695_(poseStack, consumer, 0, 0, 1, 1, 1, 1);
        return m_5478_(entity);
    }
}
