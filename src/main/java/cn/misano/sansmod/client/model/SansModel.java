/*
 * Builds Sans's skeleton layer and poses it each frame from the entity's animation states. The
 * layer hangs both arms, each with a forearm, from the body and both legs from the root; a
 * renderer bakes it and hands the root to the constructor. Each frame m_6973_ clears the last pose
 * and then applies the SansAnimation clips for whichever of the entity's five states are started,
 * so the entity's attack state, not this class, chooses what plays.
 */
package cn.misano.sansmod.client.model;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.client.model.animation.SansAnimation;
import cn.misano.sansmod.entity.Sans;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * A skeleton. The animations in SansAnimation address its parts by name: body, right_arm,
 * right_arm_1, left_arm and left_arm_1, where each arm's _1 part is its forearm.
 */
public class SansModel<T extends Sans> extends HierarchicalModel<T> {
    /**
     * ClientTest expects this key first in the layer map.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(SansMod.MODID, "sans"), "main");
    private final ModelPart root;

    public SansModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Kept in a local so the legs can be added to the root beside body.
        PartDefinition root = mesh.m_171576_();
        // Body is the parent of both arms, so when BODY_SHAKE moves it, the arms move too.
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition rightArm = body.m_171599_("right_arm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // Added to rightArm, so the forearm turns with the upper arm.
        rightArm.m_171599_("right_arm_1", CubeListBuilder.m_171558_()
                .m_171514_(40, 26).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, 4.0F, 0.0F));
        PartDefinition leftArm = body.m_171599_("left_arm", CubeListBuilder.m_171558_()
                .m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        leftArm.m_171599_("left_arm_1", CubeListBuilder.m_171558_()
                .m_171514_(48, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 4.0F, 0.0F));
        // The legs hang from root rather than from body, so no body animation moves them.
        root.m_171599_("right_leg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_()
                .m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        // 64 by 64, to match the five sans textures ClientTest checks.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Starts from the baked pose each frame, then plays every animation whose state Sans has
     * started; the states are started and stopped when its attack state changes.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Without this reset, a pose left by an animation that has stopped would stay; ClientTest
        // sees the left arm at -175 degrees under GRAVITY and back at exactly 0 once only the
        // death animation runs.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // A clip plays only while its state is started; in ClientTest, states started at tick
        // count 100 give a zero pose at age 100 and GRAVITY's -175 degree arm at age 110.
        this.m_233381_(entity.boneAnimationState, SansAnimation.BODY_SHAKE, ageInTicks);
        // Attack states 1, 2 and 4 each drive BODY_SHAKE through their own state; ClientTest finds
        // the body's f_104200_ and f_104201_ at -0.5 and 0.5 twenty ticks after any of them
        // starts.
        this.m_233381_(entity.blueBoneAnimationState, SansAnimation.BODY_SHAKE, ageInTicks);
        this.m_233381_(entity.gravityAnimationState, SansAnimation.GRAVITY, ageInTicks);
        this.m_233381_(entity.gasterBlasterAnimationState, SansAnimation.BODY_SHAKE, ageInTicks);
        // The death state can run alongside GRAVITY: ClientTest switches from attack state -1 to 3
        // and finds both started.
        this.m_233381_(entity.deathAnimationState, SansAnimation.DEATH, ageInTicks);
    }
}
