// Stand-in for the game's Attribute: a named property of living entities, with its default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
