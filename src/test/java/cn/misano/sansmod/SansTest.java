/*
 * Checks Sans's behaviour on a fresh level per test: its starting attributes, boss bar, attack
 * cycle, the bone, gravity and blaster attacks, dodging, phases, death, karma, movement, loss of
 * phase progress and saving. TestGame.fight sets up a Sans that already has a target, and many
 * tests then set a counter, such as attack ticks, phase ticks or the tick count, just before a
 * threshold, tick once and read the result. The bone-pattern and dodge tests fix Sans's random
 * seed first.
 */
package cn.misano.sansmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.entity.BoneAttack;
import cn.misano.sansmod.entity.GasterBlaster;
import cn.misano.sansmod.entity.Sans;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

class SansTest {
    private final ServerLevel level = new ServerLevel();

    @Test
    void eachTypeStartsWithItsOwnAttributes() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        // The five attributes in the order attributes() reads them; Sans starts at health 1, and
        // bones and blasters at 10.
        assertEquals(List.of(1.0, (double) 0.2f, 100.0, 5.0, 1.0), attributes(sans));
        assertEquals(1, sans.m_21223_());
        for (LivingEntity entity : List.of(TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0), TestGame.spawn(level, EntityInit.GASTER_BLASTER, 0, 0))) {
            assertEquals(List.of(10.0, 1.0, 100.0, 0.0, 1.0), attributes(entity));
            assertEquals(10, entity.m_21223_());
        }
    }

    /**
     * The expected 0.2f is cast because a float widened to double is not exactly 0.2, and the
     * attribute holds the float's value.
     */
    private static List<Double> attributes(LivingEntity entity) {
        return Stream.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22281_, Attributes.f_22278_)
                .map(entity::getAttributeValue).toList();
    }

    @Test
    void hitWithoutTargetProvokesAndTheBossBarFollowsWhoSeesIt() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        ServerPlayer player = TestGame.player(level, 5, 0);
        sans.m_6457_(player);
        ServerBossEvent bar = player.bossBars.iterator().next();
        assertEquals(List.of(player), List.copyOf(bar.getPlayers()));
        assertEquals(BossEvent.BossBarColor.WHITE, bar.color);
        assertEquals(BossEvent.BossBarOverlay.NOTCHED_10, bar.overlay);
        // With no target, the hit is accepted but health stays at 1; the next tick Sans targets
        // the attacker.
        assertTrue(sans.m_6469_(DamageSource.m_19370_(player), 3));
        assertEquals(1, sans.m_21223_());
        level.tick();
        assertSame(player, sans.m_5448_());
        sans.setPhase(3);
        sans.setPhaseTicks(300);
        level.tick();
        // 0.35 matches (3 + 300 / 600) / 10, where 600 is the phase ticks after which a hit raises
        // the phase and 10 is the phase at which Sans stops.
        assertEquals(0.35f, bar.getProgress(), 1e-6);
        // This takes the player off the bar and empties the player's bossBars set.
        sans.m_6452_(player);
        assertTrue(bar.getPlayers().isEmpty());
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void attacksRunInOrderThenWaitOutTheirCooldowns() {
        Sans sans = TestGame.fight(level);
        List<List<Integer>> changes = new ArrayList<>();
        for (int tick = 1, state = 0; tick <= 1000; tick++) {
            level.tick();
            // Healing after each tick keeps the target alive, so the cycle runs its full length.
            sans.m_5448_().m_21153_(20);
            if (sans.getAttackState() != state) {
                state = sans.getAttackState();
                changes.add(List.of(tick, state));
            }
        }
        // Each attack state lasts 200 ticks with a one-tick 0 between: 1 runs 1–200, 2 runs
        // 202–401, 3 runs 403–602 and 4 runs 604–803; then 0 holds for 97 ticks until 1 returns at
        // 901.
        assertEquals(List.of(List.of(1, 1), List.of(201, 0), List.of(202, 2), List.of(402, 0), List.of(403, 3),
                List.of(603, 0), List.of(604, 4), List.of(804, 0), List.of(901, 1)), changes);
    }

    @Test
    void boneAttackPatterns() {
        for (int pattern = 0; pattern < 3; pattern++) {
            ServerLevel level = new ServerLevel();
            Sans sans = TestGame.fight(level);
            long seed = 0;
            // The smallest seed whose first nextInt(3) is the pattern; putting it into Sans's
            // random makes the first bone attack choose that pattern.
            while (new Random(seed).nextInt(3) != pattern) {
                seed++;
            }
            sans.f_19796_.setSeed(seed);
            level.tick();
            List<BoneAttack> bones = TestGame.all(level, BoneAttack.class);
            // Patterns 0, 1 and 2 spawn 22, 9 and 1 bones.
            assertEquals(List.of(22, 9, 1).get(pattern), bones.size());
            for (BoneAttack bone : bones) {
                assertEquals(pattern == 1 ? 1 : 0, bone.getAttackMode());
                assertFalse(bone.isBlue());
                assertSame(sans, bone.getOwner());
                // Grid bones (pattern 1, mode 1) carry a zero offset; the others carry the
                // target's position minus their own, so each flies at where the target stands.
                Vec3 aim = pattern == 1 ? Vec3.f_82478_ : sans.m_5448_().m_20182_().m_82549_(bone.m_20182_().m_82490_(-1));
                assertEquals(aim.toString(), bone.getTargetOffset().toString());
            }
        }
    }

    @Test
    void gravityLiftsTheTargetThenDrivesItDownWithABone() {
        Sans sans = TestGame.fight(level);
        LivingEntity target = sans.m_5448_();
        sans.setAttackState(3);
        // Attack tick 10 of state 3 applies an effect lasting 200 ticks and lifts the target to y
        // 1.92.
        sans.setAttackTicks(10);
        level.tick();
        assertEquals(200, target.getEffect(MobEffects.f_19591_).duration());
        assertEquals(1.92, target.m_20186_(), 1e-9);
        // At attack tick 30 the target is driven down, and a bone is spawned whose offset is the
        // target's position minus Sans's.
        sans.setAttackTicks(30);
        Vec3 aimedAt = target.m_20182_();
        level.tick();
        assertTrue(target.m_20184_().f_82480_ < 0);
        BoneAttack bone = TestGame.all(level, BoneAttack.class).get(0);
        assertEquals(aimedAt.m_82549_(sans.m_20182_().m_82490_(-1)).toString(), bone.getTargetOffset().toString());
    }

    @Test
    void blasterAppearsOnTheTargetAndAimsWhereItStood() {
        Sans sans = TestGame.fight(level);
        sans.setAttackState(4);
        Vec3 stood = sans.m_5448_().m_20182_();
        level.tick();
        GasterBlaster blaster = TestGame.all(level, GasterBlaster.class).get(0);
        // assertSame: the blaster is placed at the very Vec3 the target held, and it aims at that
        // spot.
        assertSame(stood, blaster.m_20182_());
        assertEquals(stood.toString(), blaster.getTargetPos().toString());
        // Its motion is nonzero and at most 1 along x.
        assertTrue(Math.abs(blaster.m_20184_().f_82479_) <= 1 && blaster.m_20184_().m_82556_() > 0);
    }

    @Test
    void hitsWithATargetAreDodgedByTeleportingOntoTheGround() {
        Sans sans = TestGame.fight(level);
        // Seed 1 fixes where the dodge lands: the hit is refused, health stays 1, and Sans ends on
        // the ground at y 0 beyond x 5.
        sans.f_19796_.setSeed(1);
        assertFalse(sans.m_6469_(DamageSource.m_19370_(sans.m_5448_()), 5));
        assertEquals(1, sans.m_21223_());
        assertEquals(0, sans.m_20186_());
        assertTrue(sans.m_20185_() > 5);
    }

    @Test
    void hitAfter600PhaseTicksRaisesThePhase() {
        Sans sans = TestGame.fight(level);
        // At 600 phase ticks a hit is refused, but it raises the phase from 0 to 1 and resets the
        // counter.
        sans.setPhaseTicks(600);
        assertFalse(sans.m_6469_(DamageSource.m_19370_(sans.m_5448_()), 5));
        assertEquals(1, sans.getPhase());
        assertEquals(0, sans.getPhaseTicks());
        assertEquals(1, sans.m_21223_());
    }

    @Test
    void atPhaseTenSansStopsAndAHitStartsItsDeath() {
        Sans sans = TestGame.fight(level);
        sans.setPhase(10);
        // Phase 10 ends attacks on the next tick, leaving state 0 and no bones; a hit then starts
        // the death at state -1.
        level.tick();
        assertEquals(0, sans.getAttackState());
        assertTrue(TestGame.all(level, BoneAttack.class).isEmpty());
        assertTrue(sans.m_6469_(DamageSource.m_19370_(sans.m_5448_()), 5));
        assertEquals(-1, sans.getAttackState());
        // Level tick n runs attack tick n - 1: particles from attack tick 81, removal at 101.
        for (int tick = 1; tick <= 102; tick++) {
            level.tick();
            assertEquals(1, sans.m_21223_());
            // Five particles per level tick from tick 82 on, e.g. 45 by tick 90; health stays 1
            // throughout, and removal comes on tick 102.
            assertEquals(tick <= 81 ? 0 : 5 * (tick - 81), level.getParticlesSent());
            assertEquals(tick == 102, sans.isRemoved());
        }
        // The death drops one orb worth 5000.
        assertEquals(5000, TestGame.all(level, ExperienceOrb.class).get(0).value);
    }

    @Test
    void voidDamageAndKillRemoveSans() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        // f_19317_ is refused yet still removes Sans, as m_6074_ does.
        assertFalse(sans.m_6469_(DamageSource.f_19317_, 1));
        assertTrue(sans.isRemoved());
        Sans other = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        other.m_6074_();
        assertTrue(other.isRemoved());
    }

    @Test
    void boneHitsAddKarmaThatSansSpendsOnItsTarget() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        ServerPlayer player = TestGame.player(level, 5, 0);
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 5, 0);
        bone.setOwner(sans);
        level.tick();
        bone.m_146870_();
        // After one tick the bone's hit has given Sans 1 karma, and that hit's damage source names
        // Sans, the bone's owner.
        assertEquals(1, sans.getKarmaTime());
        assertSame(sans, player.m_21231_().entries.get(0).source().m_7639_());
        player.m_21153_(10);
        player.m_7911_(0.5f);
        sans.m_6710_(player);
        // Tick count 19 makes the next tick the one that spends karma; one point costs 1, 0.5 from
        // the m_7911_ value and 0.5 from health, which leaves 9.5 and karma 0.
        sans.f_19797_ = 19;
        level.tick();
        assertEquals(9.5, player.m_21223_());
        assertEquals(0, player.m_6103_());
        assertEquals(0, sans.getKarmaTime());
    }

    @Test
    void karmaNeverTakesTheTargetBelowOneHealth() {
        Sans sans = TestGame.fight(level);
        // At health 1 the karma is still used up, but the target keeps its 1.
        sans.m_5448_().m_21153_(1);
        sans.setKarmaTime(1);
        sans.f_19797_ = 19;
        level.tick();
        assertEquals(1, sans.m_5448_().m_21223_());
        assertEquals(0, sans.getKarmaTime());
    }

    @Test
    void sansKeepsItsDistanceAndFollowsATargetThatGetsAway() {
        Sans sans = TestGame.fight(level);
        level.tick();
        level.tick();
        // Two ticks in, Sans moves at -0.1 along x with no z motion and faces yaw -90.
        assertEquals(-0.1, sans.m_20184_().f_82479_, 1e-9);
        assertEquals(0, sans.m_20184_().f_82481_, 1e-9);
        assertEquals(-90, sans.m_146908_(), 1e-3);
        Sans far = TestGame.spawn(level, EntityInit.SANS, 0, 20);
        // The far Sans starts 25 blocks from this player.
        ServerPlayer player = TestGame.player(level, 0, 45);
        far.m_6710_(player);
        tickHealing(40, sans, far);
        // Within 40 ticks it has closed to under 24 blocks.
        assertTrue(far.m_20270_(player) < 24);
        tickHealing(58, sans, far);
        // After 98 ticks the first Sans sits about 10 to 10.5 blocks from its target, and 100
        // ticks later the far one settles at 10 give or take 0.5.
        assertEquals(10.25, sans.m_20270_(sans.m_5448_()), 0.25);
        tickHealing(100, sans, far);
        assertEquals(10, far.m_20270_(player), 0.5);
        // With the player moved 30 blocks further along z, the far Sans must close at least 3
        // blocks in 60 ticks.
        player.m_146884_(player.m_20182_().m_82520_(0, 0, 30));
        double away = far.m_20270_(player);
        tickHealing(60, sans, far);
        assertTrue(far.m_20270_(player) < away - 3);
    }

    /** Ticks the level, healing each fighter's target so that the bones don't kill it. */
    private void tickHealing(int ticks, Sans... fighters) {
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
            Stream.of(fighters).forEach(fighter -> fighter.m_5448_().m_21153_(20));
        }
    }

    @Test
    void phaseProgressIsLostAfter2400TicksWithoutTarget() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        sans.setPhase(3);
        sans.setPhaseTicks(100);
        for (int tick = 0; tick < 2000; tick++) {
            level.tick();
        }
        // One tick with a target, after 2000 idle ticks that stay under the 2400 limit, restarts
        // the count.
        sans.m_6710_(TestGame.player(level, 5, 0));
        level.tick();
        sans.m_6710_(null);
        // 2400 ticks without a target still leave phase 3; the 2401st resets phase and phase ticks
        // to 0.
        for (int tick = 0; tick < 2400; tick++) {
            level.tick();
        }
        assertEquals(3, sans.getPhase());
        level.tick();
        assertEquals(0, sans.getPhase());
        assertEquals(0, sans.getPhaseTicks());
    }

    @Test
    void savedDataComesBack() {
        Sans sans = TestGame.spawn(level, EntityInit.SANS, 0, 0);
        sans.setPhase(4);
        sans.setPhaseTicks(123);
        sans.m_7911_(3);
        CompoundTag tag = new CompoundTag();
        // One tag is written and read for each entity in turn, and each reload must return what
        // was set.
        sans.m_7380_(tag);
        Sans loadedSans = EntityInit.SANS.get().m_20615_(level);
        loadedSans.m_7378_(tag);
        // The value set with m_7911_ comes back as m_6103_.
        assertEquals(List.of(4, 123, 3f), List.of(loadedSans.getPhase(), loadedSans.getPhaseTicks(), loadedSans.m_6103_()));
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        bone.setTargetOffset(1, 2, 3);
        bone.setAttackMode(1);
        bone.setBlue(true);
        bone.m_21153_(4);
        bone.m_7380_(tag);
        BoneAttack loadedBone = EntityInit.BONE_ATTACK.get().m_20615_(level);
        loadedBone.m_7378_(tag);
        assertEquals("(1.00, 2.00, 3.00)", loadedBone.getTargetOffset().toString());
        assertEquals(List.of(1, 4f), List.of(loadedBone.getAttackMode(), loadedBone.m_21223_()));
        assertTrue(loadedBone.isBlue());
        GasterBlaster blaster = TestGame.spawn(level, EntityInit.GASTER_BLASTER, 0, 0);
        blaster.setTargetPos(4, 5, 6);
        blaster.m_21153_(6);
        blaster.m_7380_(tag);
        GasterBlaster loadedBlaster = EntityInit.GASTER_BLASTER.get().m_20615_(level);
        loadedBlaster.m_7378_(tag);
        assertEquals("(4.00, 5.00, 6.00)", loadedBlaster.getTargetPos().toString());
        assertEquals(6, loadedBlaster.m_21223_());
    }
}
