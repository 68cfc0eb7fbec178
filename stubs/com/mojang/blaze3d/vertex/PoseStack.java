// Stand-in for the game's PoseStack: keeps the scale renderers apply, so it can be read.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Vector3f;

public class PoseStack {
    private float scaleX = 1, scaleY = 1, scaleZ = 1;

    public void m_85841_(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }

    public Vector3f getScale() {
        return new Vector3f(scaleX, scaleY, scaleZ);
    }
}
