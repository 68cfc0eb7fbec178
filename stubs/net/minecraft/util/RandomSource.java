// Stand-in for the game's RandomSource, on the JDK's Random (setSeed makes it repeatable).
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public double m_188500_() {
        return nextDouble();
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }
}
