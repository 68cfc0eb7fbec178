// Stand-in for the game's ResourceLocation: a namespaced path such as sansmod:sans.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
