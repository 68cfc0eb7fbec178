// Stand-in for Forge's RegistryObject: a registry entry, filled when its registry's event fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    /** The registered object; throws before its registry event has fired. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Not registered yet: " + id);
        }
        return value;
    }

    void set(T value) {
        this.value = value;
    }
}
