// Stand-in for the game's BlockState: a block as it stands, here only its material.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public class BlockState {
    private final Material material;

    public BlockState(Material material) {
        this.material = material;
    }

    public Material m_60767_() {
        return material;
    }
}
