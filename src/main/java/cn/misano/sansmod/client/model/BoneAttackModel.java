/*
 * Defines the bone entity's model: a layer holding one part named bone, and a model class that
 * keeps the root part baked from that layer. A renderer bakes the layer registered under
 * LAYER_LOCATION and hands the root to the constructor; nothing here changes the pose per frame.
 */
package cn.misano.sansmod.client.model;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.entity.BoneAttack;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * A long thin bone standing upright, with a knob at each end. It has no animation: the renderer
 * grows it while it spawns.
 */
public class BoneAttackModel<T extends BoneAttack> extends HierarchicalModel<T> {
    /**
     * The key the layer is registered and baked under; ClientTest expects it second in the layer
     * map, after Sans's and before the blaster's.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(SansMod.MODID, "bone_attack"), "main");
    private final ModelPart root;

    public BoneAttackModel(ModelPart root) {
        this.root = root;
    }

    /**
     * The 64, 64 at the end must agree with the bone textures, which ClientTest checks are 64 by
     * 64 pixels.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("bone", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-1.0F, -26.0F, -1.0F, 2.0F, 24.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(8, 0).m_171488_(-2.0F, -28.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(8, 6).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        // ClientTest finds the bone part by name starting from this root.
        return root;
    }

    /**
     * Left empty, so the bone's parts keep their baked pose in every frame.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
