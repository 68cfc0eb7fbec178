// Stand-in for the game's LookControl: turns the mob toward what it is told to look at, by at most the given angles a tick.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;
    private Entity wanted;
    private float maxYRotChange, maxXRotChange;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24960_(Entity entity, float maxYRotChange, float maxXRotChange) {
        wanted = entity;
        this.maxYRotChange = maxYRotChange;
        this.maxXRotChange = maxXRotChange;
    }

    /** Turns once toward the wanted entity; a look lasts one tick unless asked for again. */
    public void tick() {
        if (wanted == null) {
            return;
        }
        double dx = wanted.m_20185_() - mob.m_20185_(), dy = wanted.m_20188_() - mob.m_20188_(), dz = wanted.m_20189_() - mob.m_20189_();
        float yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        float xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        mob.m_146922_(turn(mob.m_146908_(), yRot, maxYRotChange));
        mob.m_146926_(turn(mob.m_146909_(), xRot, maxXRotChange));
        wanted = null;
    }

    private static float turn(float from, float to, float max) {
        float difference = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, difference));
    }
}
