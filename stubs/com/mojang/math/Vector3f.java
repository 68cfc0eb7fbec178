// Stand-in for the game's Vector3f: three floats.
package com.mojang.math;

public record Vector3f(float x, float y, float z) {
}
