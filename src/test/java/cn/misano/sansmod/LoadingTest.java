/*
 * Checks that loading fills the registries: before TestGame.load() the entity and egg holders
 * throw on get(), and afterwards each type is registered under the mod id with its size, category
 * and fire immunity, and the egg is the registered item. It also ties the @Mod id to the modId
 * entry in META-INF/mods.toml.
 */
package cn.misano.sansmod;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.Init.ItemInit;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    @Test
    void registryEventsFillTheTypesAndTheEgg() throws Exception {
        // Before load() the holders have nothing to return and throw.
        assertThrows(NullPointerException.class, EntityInit.SANS::get);
        assertThrows(NullPointerException.class, ItemInit.SANS_SPAWN_EGG::get);
        TestGame.load();
        // Only Sans is a MONSTER and immune to fire; bones and blasters are MISC.
        assertType("sans", EntityInit.SANS.get(), 0.9f, 1.5f, MobCategory.MONSTER, true);
        assertType("bone_attack", EntityInit.BONE_ATTACK.get(), 0.5f, 1.8f, MobCategory.MISC, false);
        assertType("gaster_blaster", EntityInit.GASTER_BLASTER.get(), 0.9f, 0.9f, MobCategory.MISC, false);
        assertSame(ItemInit.SANS_SPAWN_EGG.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("sansmod", "sans_spawn_egg")));
        assertEquals(SansMod.MODID, SansMod.class.getAnnotation(Mod.class).value());
        // The toml must carry the annotation's id as a quoted modId entry.
        try (InputStream toml = getClass().getResourceAsStream("/META-INF/mods.toml")) {
            assertTrue(new String(toml.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + SansMod.MODID + "\""));
        }
    }

    private static void assertType(String name, EntityType<?> type, float width, float height, MobCategory category, boolean fireImmune) {
        // assertSame: the registry must return the very instance the holder gives, not an equal
        // one.
        assertSame(type, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(SansMod.MODID, name)));
        assertEquals(width, type.width);
        assertEquals(height, type.height);
        assertEquals(category, type.category);
        assertEquals(fireImmune, type.fireImmune);
    }
}
