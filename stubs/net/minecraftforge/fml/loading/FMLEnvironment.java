// Stand-in for Forge's FMLEnvironment: the side the host runs as, a client unless it sets otherwise.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
