/*
 * Registers one spawn egg item for the Sans entity type in a deferred item register.
 */
package cn.misano.sansmod.Init;

import cn.misano.sansmod.SansMod;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, SansMod.MODID);

    /**
     * The EntityInit.SANS handle itself is passed, not its get() value, so the entity type is read
     * from it later rather than at item construction; the two ints are the egg's colors.
     */
    public static final RegistryObject<SpawnEggItem> SANS_SPAWN_EGG = ITEMS.register("sans_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityInit.SANS, 0x344E4E, 0xBABABA, new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));
}
