/*
 * Defines the blaster's model: a layer whose skull part carries a jaw part, and a model class that
 * keeps the root baked from it. A renderer bakes the layer registered under LAYER_LOCATION and
 * passes the root in; the parts are never posed per frame here.
 */
package cn.misano.sansmod.client.model;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.entity.GasterBlaster;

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
 * A skull with a jaw below it. It has no animation: the entity turns it toward its target and
 * the renderer grows it while it spawns.
 */
public class GasterBlasterModel<T extends GasterBlaster> extends HierarchicalModel<T> {
    /**
     * ClientTest expects this key last of the three in the layer map.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(SansMod.MODID, "gaster_blaster"), "main");
    private final ModelPart root;

    public GasterBlasterModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Kept in a variable because the jaw is added beneath it.
        PartDefinition skull = mesh.m_171576_().m_171599_("skull", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-7.0F, -14.0F, -7.0F, 14.0F, 10.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // Attached under the skull rather than the root, so anything that moves the skull carries
        // the jaw with it; ClientTest reaches the jaw only through skull.
        skull.m_171599_("jaw", CubeListBuilder.m_171558_()
                .m_171514_(0, 24).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 4.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 0.0F));
        // The 64 by 64 size matches the gaster_blaster texture, as ClientTest checks.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Left empty, so the skull and jaw stay in their baked pose.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
