// Stand-in for the game's BossEvent: a boss bar's name, colour, overlay and progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public final Component name;
    public final BossBarColor color;
    public final BossBarOverlay overlay;
    private float progress = 1;

    protected BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
        this.color = color;
        this.overlay = overlay;
    }

    public void m_142711_(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public enum BossBarColor { WHITE }

    public enum BossBarOverlay { NOTCHED_10 }
}
