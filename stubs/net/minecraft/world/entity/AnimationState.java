// Stand-in for the game's AnimationState: whether an animation runs, and the tick it started at.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;
    private int startTick;

    public void m_216977_(int tickCount) {
        started = true;
        startTick = tickCount;
    }

    public void m_216973_() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Seconds run since the start, at that age in ticks (20 a second). */
    public float elapsedSeconds(float ageInTicks) {
        return (ageInTicks - startTick) / 20f;
    }
}
