// Stand-in for the game's EntityRenderer: draws one kind of entity with a texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation m_5478_(T entity);

    /** Draws the entity into the consumer and gives back the texture it drew with. */
    public abstract ResourceLocation render(T entity, float partialTick, PoseStack poseStack, VertexConsumer consumer);
}
