// Stand-in for the game's KeyframeAnimations: keyframe values, and sampling a definition onto a model.
package net.minecraft.client.animation;

import java.util.List;

import com.mojang.math.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
    public static Vector3f m_232302_(float x, float y, float z) {
        return new Vector3f(x, y, z);
    }

    /** Degrees in, radians out. */
    public static Vector3f m_232331_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    public static Vector3f m_232298_(double x, double y, double z) {
        return new Vector3f((float) x, (float) y, (float) z);
    }

    /** Samples every channel at that time, looping or held at the end, and applies it to the part of its name. */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, float seconds) {
        float length = definition.lengthInSeconds();
        float time = definition.looping() ? seconds % length : Math.min(seconds, length);
        definition.boneAnimations().forEach((name, channels) -> model.m_142109_().find(name).ifPresent(part -> {
            for (AnimationChannel channel : channels) {
                channel.target().apply(part, sample(channel.keyframes(), time));
            }
        }));
    }

    /** Between the last keyframe at or before the time and the one after it. */
    private static Vector3f sample(Keyframe[] keyframes, float time) {
        int at = 0;
        while (at < keyframes.length - 1 && keyframes[at + 1].timestamp() <= time) {
            at++;
        }
        Keyframe from = keyframes[at], to = keyframes[Math.min(at + 1, keyframes.length - 1)];
        float span = to.timestamp() - from.timestamp();
        return to.interpolation().apply(from.target(), to.target(), span > 0 ? (time - from.timestamp()) / span : 0);
    }
}
