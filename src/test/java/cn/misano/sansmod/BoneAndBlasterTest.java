/*
 * Checks the bone and blaster entities by ticking a level and reading health, position, motion and
 * removal. Entities come from TestGame.spawn and TestGame.player at a given x and z, so each
 * scenario is set up in code and driven only by level.tick(). The bone tests cover flight along
 * its offset, whom it hurts, its grid and blue modes and its limits; the blaster tests cover its
 * turn, drift, delayed beam and distance cutoff.
 */
package cn.misano.sansmod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import cn.misano.sansmod.Init.EntityInit;
import cn.misano.sansmod.entity.BoneAttack;
import cn.misano.sansmod.entity.GasterBlaster;
import cn.misano.sansmod.entity.Sans;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;

class BoneAndBlasterTest {
    /**
     * JUnit makes a new test instance for each method, so each test starts with an empty level.
     */
    private final ServerLevel level = new ServerLevel();

    private void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
        }
    }

    @Test
    void boneFliesAlongItsOffsetAndHurtsWhatItTouchesButItsKind() {
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        // (3, 0, 4) has length 5, so the bone should move along (0.6, 0, 0.8); the position after
        // two ticks is exactly that.
        bone.setTargetOffset(3, 0, 4);
        ServerPlayer player = TestGame.player(level, -1, 0);
        // The bone deals 1 on the first tick: the 0.5 set here takes half, which leaves m_6103_ at
        // 0 and health at 19.5.
        player.m_7911_(0.5f);
        Sans sans = TestGame.spawn(level, EntityInit.SANS, -1, 0);
        BoneAttack otherBone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 1, 0);
        GasterBlaster blaster = TestGame.spawn(level, EntityInit.GASTER_BLASTER, 1, 0);
        tick(1);
        // Sans at 1 and the other bone and the blaster at 10 are untouched although they overlap
        // the bone: it hurts none of its own kind.
        assertEquals(List.of(19.5f, 0f, 1f, 10f, 10f), List.of(player.m_21223_(), player.m_6103_(), sans.m_21223_(), otherBone.m_21223_(), blaster.m_21223_()));
        tick(1);
        assertEquals("(0.60, 0.00, 0.80)", bone.m_20182_().toString());
        // f_19319_ is refused even at 100, while f_19317_ below removes both entities for 1.
        assertFalse(bone.m_6469_(DamageSource.f_19319_, 100));
        assertEquals(List.of(10f, false), List.of(bone.m_21223_(), bone.isRemoved()));
        bone.m_6469_(DamageSource.f_19317_, 1);
        blaster.m_6469_(DamageSource.f_19317_, 1);
        assertTrue(bone.isRemoved() && blaster.isRemoved());
    }

    @Test
    void gridBoneIsHarmlessUntilSpawnTick40() {
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        bone.setAttackMode(1);
        ServerPlayer player = TestGame.player(level, 0, 0);
        // Grid mode waits: 40 ticks leave the player at 20, and the 41st takes 1.
        tick(40);
        assertEquals(20, player.m_21223_());
        tick(1);
        assertEquals(19, player.m_21223_());
    }

    @Test
    void blueBoneHurtsOnlyAMovingEntity() {
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        bone.setBlue(true);
        ServerPlayer still = TestGame.player(level, 0, 0);
        ServerPlayer moving = TestGame.player(level, 0, 0);
        // Any nonzero motion counts, even motion backward along x alone, while the still player
        // takes nothing.
        moving.m_20334_(0.2, 0.2, 0.2);
        ServerPlayer walkingBack = TestGame.player(level, 0, 0);
        walkingBack.m_20334_(-0.2, 0, 0);
        tick(1);
        assertEquals(List.of(20f, 19f, 19f), List.of(still.m_21223_(), moving.m_21223_(), walkingBack.m_21223_()));
    }

    @Test
    void boneIsRemovedAfterIts31stHitOrAtSpawnTick400() {
        // 30 overlapping players are all hit without removing the bone; the 31st hit in the same
        // tick removes it.
        for (int players = 30; players <= 31; players++) {
            ServerLevel level = new ServerLevel();
            BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
            for (int i = 0; i < players; i++) {
                TestGame.player(level, 0, 0);
            }
            level.tick();
            assertEquals(players == 31, bone.isRemoved());
        }
        // This part runs on the field's level, not the loop's levels: the bone is alive after 400
        // ticks and gone on the 401st.
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        tick(400);
        assertFalse(bone.isRemoved());
        tick(1);
        assertTrue(bone.isRemoved());
    }

    @Test
    void zeroOffsetLeavesTheBonesMotionAlone() {
        BoneAttack bone = TestGame.spawn(level, EntityInit.BONE_ATTACK, 0, 0);
        // With no offset set, the bone keeps the motion it was given: 0.5 a tick for 2 ticks ends
        // at x 1.0.
        bone.m_20334_(0.5, 0, 0);
        tick(2);
        assertEquals("(1.00, 0.00, 0.00)", bone.m_20182_().toString());
    }

    @Test
    void blasterTurnsDriftsAndFiresAfterSpawnTick40() {
        GasterBlaster blaster = TestGame.spawn(level, EntityInit.GASTER_BLASTER, 0, 0);
        blaster.setTargetPos(5, 0, 0);
        ServerPlayer player = TestGame.player(level, 5, 0);
        tick(1);
        // 360 - 0.2 * 90 is 342 degrees after one tick.
        assertEquals(360 - 0.2f * 90, blaster.m_146908_(), 1e-4);
        // Motion of -0.17 along x points away from the target at x 5.
        assertEquals("(-0.17, 0.00, 0.00)", blaster.m_20184_().toString());
        tick(39);
        // No damage and no particles through the first 40 ticks.
        assertEquals(List.of(20f, 0), List.of(player.m_21223_(), level.getParticlesSent()));
        tick(1);
        double distance = Math.sqrt(blaster.m_20238_(blaster.getTargetPos()));
        // With a distance of, say, 5.3 this expects 5 * (2 * 6 + 1) = 65 particles.
        assertEquals(5 * (2 * (int) Math.ceil(distance) + 1), level.getParticlesSent());
        List<CombatTracker.Entry> hits = player.m_21231_().entries;
        assertFalse(hits.isEmpty());
        // Every beam hit deals 0.8, so three hits would leave 20 - 2.4 = 17.6.
        assertEquals(20 - 0.8f * hits.size(), player.m_21223_(), 1e-4);
        hits.forEach(hit -> assertEquals(0.8f, hit.amount()));
    }

    @Test
    void blasterIsRemovedOnceMoreThan20BlocksFromItsTarget() {
        GasterBlaster near = TestGame.spawn(level, EntityInit.GASTER_BLASTER, 0, 0);
        near.setTargetPos(-19.5, 0, 0);
        GasterBlaster far = TestGame.spawn(level, EntityInit.GASTER_BLASTER, 0, 0);
        far.setTargetPos(-19.9, 0, 0);
        tick(2);
        // Drifting as in the test above, the blaster set 19.9 from its target passes 20 blocks
        // within two ticks, while the one at 19.5 does not.
        assertEquals(List.of(false, true), List.of(near.isRemoved(), far.isRemoved()));
    }
}
