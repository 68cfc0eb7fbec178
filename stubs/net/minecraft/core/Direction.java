// Stand-in for the game's Direction: one block step along an axis.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0);

    final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }
}
