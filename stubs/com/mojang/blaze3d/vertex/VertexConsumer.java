// Stand-in for the game's VertexConsumer: takes what a model draws, as the corners of its cubes.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void vertex(double x, double y, double z);
}
