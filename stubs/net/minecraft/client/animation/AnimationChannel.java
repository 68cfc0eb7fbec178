// Stand-in for the game's AnimationChannel: the keyframes of one property (position, rotation or scale) of a part.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    /**
     * This stub's interpolation sees only two values, so it cannot express the game's Catmull-Rom
     * curve, which reads neighbouring keyframes from the whole array.
     */
    public interface Interpolation {
        Vector3f apply(Vector3f from, Vector3f to, float alpha);
    }

    public static class Targets {
        public static final Target f_232250_ = (part, value) -> {
            part.f_104200_ += value.x();
            part.f_104201_ += value.y();
            part.f_104202_ += value.z();
        };
        public static final Target f_232251_ = (part, value) -> {
            part.f_104203_ += value.x();
            part.f_104204_ += value.y();
            part.f_104205_ += value.z();
        };
        public static final Target f_232252_ = (part, value) -> {
            part.xScale *= value.x();
            part.yScale *= value.y();
            part.zScale *= value.z();
        };
    }

    public static class Interpolations {
        public static final Interpolation f_232230_ = (from, to, alpha) -> new Vector3f(
                from.x() + (to.x() - from.x()) * alpha, from.y() + (to.y() - from.y()) * alpha, from.z() + (to.z() - from.z()) * alpha);
    }
}
