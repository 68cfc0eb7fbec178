/*
 * Renders the bone attack entity through BoneAttackModel with a 0.2 shadow radius. The texture
 * comes from the entity's blue flag. While the spawn counter is low, the pose stack gets a middle
 * factor that ramps from 0 to 1: over 40 ticks in mode 1, or over 10 ticks in other modes. Once
 * that ramp ends, no call is made.
 */
package cn.misano.sansmod.client.renderer;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.client.model.BoneAttackModel;
import cn.misano.sansmod.entity.BoneAttack;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BoneAttackRenderer <T extends BoneAttack> extends MobRenderer<T, BoneAttackModel<T>> {

    ResourceLocation ENTITY_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/bone_attack.png");
    ResourceLocation BLUE_TEXTURE = new ResourceLocation(SansMod.MODID, "textures/entity/bone_attack_blue.png");

    public BoneAttackRenderer(EntityRendererProvider.Context context) {
        super(context, new BoneAttackModel<>(context.m_174023_(BoneAttackModel.LAYER_LOCATION)), 0.2f);
    }

    @Override
    protected void m_7546_(T bone, PoseStack poseStack, float partialTickTime) {
        // bones grow out vertically while spawning
        if (bone.getSpawnTicks() <= 40 && bone.getAttackMode() == 1) {
            // Only the middle argument changes. For example, spawnTicks 10 in mode 1 gives 0.25,
            // and tick 0 gives 0.
            poseStack.m_85841_(1, bone.getSpawnTicks() / 40f, 1);
        }
        else if (bone.getSpawnTicks() <= 10 && bone.getAttackMode() != 1) {
            // Example: spawnTicks 5 in mode 0 gives 0.5. Mode 1 past tick 40 falls through both
            // branches.
            poseStack.m_85841_(1, bone.getSpawnTicks()/ 10f, 1);
        }
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return entity.isBlue() ? BLUE_TEXTURE : ENTITY_TEXTURE;
    }
}
