// Stand-in for the game's Keyframe: a value at a time, and how to reach it from the keyframe before.
package net.minecraft.client.animation;

import com.mojang.math.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
