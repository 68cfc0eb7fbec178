// Stand-in for Forge's FluidType: a kind of fluid (the stand-in world has none).
package net.minecraftforge.fluids;

public class FluidType {
}
