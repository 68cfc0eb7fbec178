/*
 * Checks the client side: the layers and renderers that loading registers, how the Sans model
 * plays clips for each attack state, which texture each renderer returns and how bones and
 * blasters grow while they spawn. Renderers come from TestGame.RENDERERS and run through
 * TestGame.render with a fresh PoseStack, whose texture and scale the two helpers at the end
 * reduce to short values that are easy to compare. One test also checks that a mod constructed for
 * the dedicated server registers no layers.
 */
package cn.misano.sansmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.client.model.BoneAttackModel;
import cn.misano.sansmod.client.model.GasterBlasterModel;
import cn.misano.sansmod.client.model.SansModel;
import cn.misano.sansmod.client.renderer.BoneAttackRenderer;
import cn.misano.sansmod.client.renderer.GasterBlasterRenderer;
import cn.misano.sansmod.client.renderer.SansRenderer;
import cn.misano.sansmod.entity.BoneAttack;
import cn.misano.sansmod.entity.GasterBlaster;
import cn.misano.sansmod.entity.Sans;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

class ClientTest {
    private final ServerLevel level = new ServerLevel();

    @Test
    void eachTypeHasARendererWithAModelBakedFromItsLayer() {
        // List.copyOf keeps the map's order, so this also checks that the layers come in the order
        // Sans, bone, blaster.
        assertEquals(List.of(SansModel.LAYER_LOCATION, BoneAttackModel.LAYER_LOCATION, GasterBlasterModel.LAYER_LOCATION), List.copyOf(TestGame.LAYERS.layers.keySet()));
        SansRenderer<?> sans = (SansRenderer<?>) TestGame.RENDERERS.get(EntityInit.SANS.get());
        // These lookups follow the part tree SansModel builds: each forearm under its arm, and
        // both arms under body.
        sans.getModel().m_142109_().m_171324_("body").m_171324_("left_arm").m_171324_("left_arm_1");
        sans.getModel().m_142109_().m_171324_("body").m_171324_("right_arm").m_171324_("right_arm_1");
        BoneAttackRenderer<?> bone = (BoneAttackRenderer<?>) TestGame.RENDERERS.get(EntityInit.BONE_ATTACK.get());
        bone.getModel().m_142109_().m_171324_("bone");
        GasterBlasterRenderer<?> blaster = (GasterBlasterRenderer<?>) TestGame.RENDERERS.get(EntityInit.GASTER_BLASTER.get());
        blaster.getModel().m_142109_().m_171324_("skull").m_171324_("jaw");
        // The dist is read when SansMod is constructed, so the server case needs its own context
        // and a new SansMod built while the dist is DEDICATED_SERVER.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        IEventBus serverBus = FMLJavaModLoadingContext.begin().getModEventBus();
        new SansMod();
        // Set back to CLIENT right after construction, since FMLEnvironment.dist is static and the
        // other tests expect the client; the layer event posted after that still finds nothing to
        // add.
        FMLEnvironment.dist = Dist.CLIENT;
        EntityRenderersEvent.RegisterLayerDefinitions serverLayers = new EntityRenderersEvent.RegisterLayerDefinitions();
        serverBus.post(serverLayers);
        assertTrue(serverLayers.layers.isEmpty());
    }

    @Test
    void attackStateStartsItsAnimationAndTheModelPlaysIt() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        @SuppressWarnings("unchecked")
        SansModel<Sans> model = ((SansRenderer<Sans>) TestGame.RENDERERS.get(EntityInit.SANS.get())).getModel();
        ModelPart body = model.m_142109_().m_171324_("body");
        // Clip time counts from the tick count at which a state starts, so fixing it at 100 makes
        // the ages below 0, 10 and 20 ticks into the clips.
        sans.f_19797_ = 100;
        sans.setAttackState(-1);
        // Going from -1 to 3 starts GRAVITY without stopping death, so both are running.
        sans.setAttackState(3);
        assertTrue(sans.gravityAnimationState.isStarted() && sans.deathAnimationState.isStarted());
        // At age 100 neither clip has advanced, so the left arm is at 0.
        model.m_6973_(sans, 0, 0, 100, 0, 0);
        assertEquals(0, body.m_171324_("left_arm").f_104203_, 1e-6);
        // Stopping death leaves GRAVITY alone, which holds the left arm at -175 degrees 10 ticks
        // in.
        sans.deathAnimationState.m_216973_();
        model.m_6973_(sans, 0, 0, 110, 0, 0);
        assertEquals(Math.toRadians(-175), body.m_171324_("left_arm").f_104203_, 1e-6);
        for (int state : new int[] {1, 2, 4}) {
            sans.setAttackState(state);
            // Changing to 1, 2 or 4 stops GRAVITY, and each of those states shakes the body to
            // -0.5 and 0.5 at 20 ticks in; state 3 is set again so that the next pass starts with
            // GRAVITY running.
            assertFalse(sans.gravityAnimationState.isStarted());
            model.m_6973_(sans, 0, 0, 120, 0, 0);
            assertEquals(List.of(-0.5f, 0.5f), List.of(body.f_104200_, body.f_104201_));
            sans.setAttackState(3);
        }
        // With every state stopped and only death restarted by -1, the right arm is at -47.5
        // degrees and the left arm back at 0, the reset having cleared the GRAVITY pose.
        sans.stopAllAnimStates();
        sans.setAttackState(-1);
        model.m_6973_(sans, 0, 0, 120, 0, 0);
        assertEquals(Math.toRadians(-47.5), body.m_171324_("right_arm").f_104203_, 1e-6);
        assertEquals(0, body.m_171324_("left_arm").f_104203_);
    }

    @Test
    void sansTextureFollowsPhaseAndAttackState() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        // The default texture, before any attack state is set.
        assertEquals("sans", texture(sans));
        sans.setAttackState(3);
        assertEquals("sans_eye_blue", texture(sans));
        // One more tick turns the eye from blue to yellow while state 3 lasts.
        sans.f_19797_++;
        assertEquals("sans_eye_yellow", texture(sans));
        // Phase 10 overrides the eye colour.
        sans.setPhase(10);
        assertEquals("sans_eye_closed", texture(sans));
        // The death texture wins over phase 10.
        sans.setAttackState(-1);
        assertEquals("sans_death", texture(sans));
    }

    @Test
    void bonesAndBlastersGrowWhileTheySpawn() {
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        // Grid bones (mode 1) grow in height only, over 40 spawn ticks: 10 ticks give 10 / 40 =
        // 0.25, and 41 give full size.
        bone.setAttackMode(1);
        bone.setSpawnTicks(10);
        assertEquals(List.of(1f, 0.25f, 1f), scale(bone));
        bone.setSpawnTicks(41);
        assertEquals(List.of(1f, 1f, 1f), scale(bone));
        // Mode 0 grows over 10 ticks: 5 give 0.5, and 11 give full size.
        bone.setAttackMode(0);
        bone.setSpawnTicks(5);
        assertEquals(List.of(1f, 0.5f, 1f), scale(bone));
        bone.setSpawnTicks(11);
        assertEquals(List.of(1f, 1f, 1f), scale(bone));
        assertEquals("bone_attack", texture(bone));
        // Blue bones use their own texture.
        bone.setBlue(true);
        assertEquals("bone_attack_blue", texture(bone));
        GasterBlaster blaster = TestGame.spawn(level, EntityInit.GASTER_BLASTER, 0, 0);
        // Blasters grow on all three axes over 40 ticks: 20 give 0.5.
        blaster.setSpawnTicks(20);
        assertEquals(List.of(0.5f, 0.5f, 0.5f), scale(blaster));
        assertEquals("gaster_blaster", texture(blaster));
    }

    @Test
    void everyTextureARendererNamesIsAnAssetOfTheModelsTextureSize() throws Exception {
        for (String name : List.of("sans", "sans_eye_blue", "sans_eye_yellow", "sans_eye_closed", "sans_death", "bone_attack", "bone_attack_blue", "gaster_blaster")) {
            // Every texture a renderer can return must exist as an asset; ImageIO.read rejects a
            // null URL, so a missing file fails the test.
            var image = ImageIO.read(getClass().getResource("/assets/sansmod/textures/entity/" + name + ".png"));
            assertEquals(List.of(64, 64), List.of(image.getWidth(), image.getHeight()), name);
        }
        // Every registered layer must also declare 64 by 64, the size of those images.
        TestGame.LAYERS.layers.values().forEach(layer -> assertEquals(List.of(64, 64), List.of(layer.get().textureWidth, layer.get().textureHeight)));
    }

    private static String texture(net.minecraft.world.entity.Entity entity) {
        ResourceLocation texture = TestGame.render(entity, new PoseStack());
        // Every texture must be in the mod's namespace; the path is then trimmed, so
        // textures/entity/sans_death.png becomes sans_death.
        assertEquals(SansMod.MODID, texture.namespace());
        return texture.path().replace("textures/entity/", "").replace(".png", "");
    }

    private static List<Float> scale(net.minecraft.world.entity.Entity entity) {
        // A fresh stack, so the scale reflects only this render.
        PoseStack poseStack = new PoseStack();
        TestGame.render(entity, poseStack);
        return List.of(poseStack.getScale().x(), poseStack.getScale().y(), poseStack.getScale().z());
    }
}
