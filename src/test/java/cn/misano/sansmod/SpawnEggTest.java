/*
 * Loads the mod and posts only the item registration, so the spawn egg is built before any entity
 * type exists, and checks its tab and colours at once. Its type lookup must throw
 * NullPointerException until entity types are registered; after that it is EntityInit.SANS and
 * creates a Sans.
 */
package cn.misano.sansmod;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.Init.ItemInit;
import cn.misano.sansmod.entity.Sans;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

class SpawnEggTest {
    @Test
    void eggIsMadeBeforeTheTypesAndSpawnsSans() {
        IEventBus bus = FMLJavaModLoadingContext.begin().getModEventBus();
        new SansMod();
        bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        SpawnEggItem egg = ItemInit.SANS_SPAWN_EGG.get();
        assertEquals(CreativeModeTab.f_40753_, egg.tab);
        assertEquals(0x344E4E, egg.backgroundColor);
        assertEquals(0xBABABA, egg.highlightColor);
        assertThrows(NullPointerException.class, egg::getType);
        bus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        assertSame(EntityInit.SANS.get(), egg.getType());
        assertInstanceOf(Sans.class, egg.getType().m_20615_(new ServerLevel()));
    }
}
