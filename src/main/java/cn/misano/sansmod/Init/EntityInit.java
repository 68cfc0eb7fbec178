/*
 * Declares three entity types in a deferred register under the mod id; each is built from its
 * supplier only after SansMod attaches the register to the mod bus, and the RegistryObject handles
 * are how the renderer, attribute and spawn-egg code reach them.
 */
package cn.misano.sansmod.Init;

import cn.misano.sansmod.SansMod;
import cn.misano.sansmod.entity.BoneAttack;
import cn.misano.sansmod.entity.GasterBlaster;
import cn.misano.sansmod.entity.Sans;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, SansMod.MODID);

    /**
     * The register name becomes the id sansmod:sans, and the same string goes to m_20712_; only
     * this type uses MONSTER and the extra m_20719_() call, while the other two are MISC.
     */
    public static final RegistryObject<EntityType<Sans>> SANS = ENTITIES.register("sans",
            () -> EntityType.Builder.m_20704_(Sans::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 1.5f).m_20719_()
                    .m_20712_(new ResourceLocation(SansMod.MODID, "sans").toString()));
    public static final RegistryObject<EntityType<BoneAttack>> BONE_ATTACK = ENTITIES.register("bone_attack",
            () -> EntityType.Builder.m_20704_(BoneAttack::new, MobCategory.MISC)
                    .m_20699_(0.5f, 1.8f)
                    .m_20712_(new ResourceLocation(SansMod.MODID, "bone_attack").toString()));
    public static final RegistryObject<EntityType<GasterBlaster>> GASTER_BLASTER = ENTITIES.register("gaster_blaster",
            () -> EntityType.Builder.m_20704_(GasterBlaster::new, MobCategory.MISC)
                    .m_20699_(0.9f, 0.9f)
                    .m_20712_(new ResourceLocation(SansMod.MODID, "gaster_blaster").toString()));
}
