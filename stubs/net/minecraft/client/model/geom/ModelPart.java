// Stand-in for the game's ModelPart: a named tree of cubes, with a pose that animations change.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    public float xScale = 1, yScale = 1, zScale = 1;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        m_233569_();
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("No part named " + name);
        }
        return child;
    }

    /** The part of that name anywhere below this one. */
    public Optional<ModelPart> find(String name) {
        return children.containsKey(name) ? Optional.of(children.get(name))
                : children.values().stream().flatMap(child -> child.find(name).stream()).findFirst();
    }

    /** This part and every part below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_233569_() {
        f_104200_ = initialPose.x();
        f_104201_ = initialPose.y();
        f_104202_ = initialPose.z();
        f_104203_ = initialPose.xRot();
        f_104204_ = initialPose.yRot();
        f_104205_ = initialPose.zRot();
        xScale = yScale = zScale = 1;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        render(consumer, 0, 0, 0);
    }

    /** Hands on two opposite corners of each cube, moved by the offsets of this part and those above it. */
    private void render(VertexConsumer consumer, float x, float y, float z) {
        float px = x + f_104200_, py = y + f_104201_, pz = z + f_104202_;
        for (Cube cube : cubes) {
            consumer.vertex(px + cube.minX(), py + cube.minY(), pz + cube.minZ());
            consumer.vertex(px + cube.maxX(), py + cube.maxY(), pz + cube.maxZ());
        }
        children.values().forEach(child -> child.render(consumer, px, py, pz));
    }

    public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }
}
