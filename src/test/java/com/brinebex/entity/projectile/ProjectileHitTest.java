/*
 * Fires the mod's projectiles and hazards into the overworld along z 320, each test on its own x,
 * and checks health, effects, fire and removal on what they hit. add puts an entity into the world
 * and records it in made, create builds one without adding it, and launch sets a shot's velocity
 * toward a point and then adds it. tickUntilGone ticks until an entity is removed or a cap is
 * reached, failing if it is still present. cleanUp removes everything in made plus every ichor
 * splatter, since splatters are spawned by blobs and never pass through add.
 */
package com.brinebex.entity.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brinebex.TestGame;
import com.brinebex.WorldEvil;
import com.brinebex.entity.RiftEntity;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.entity.mob.CrimslimeEntity;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEffects;
import com.brinebex.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The mod's projectiles and hazards, flying through the world's ticks and hitting through ProjectileUtil:
 * what each hit does to entities and blocks.
 */
class ProjectileHitTest {
    private static final int Z = 320;
    /**
     * Only entities this file put into the world itself; anything the shots or hazards create must
     * be removed separately, as cleanUp does for splatters.
     */
    private final List<class_1297> made = new ArrayList<>();

    private class_3218 world() {
        return TestGame.overworld();
    }

    private <T extends class_1297> T add(T entity) {
        world().method_8649(entity);
        made.add(entity);
        return entity;
    }

    private class_3222 player(String name, double x) {
        return add(class_3222.create(TestGame.server(), world(), name, x, 64, Z + 0.5));
    }

    private <T extends class_1297> T spawn(class_1299<T> type, double x, double y) {
        return add(create(type, x, y));
    }

    /** An entity not in the world, e.g. an owner that should not act during the test. */
    private <T extends class_1297> T create(class_1299<T> type, double x, double y) {
        T entity = type.method_5883(world(), class_3730.field_16471);
        entity.method_5808(x, y, Z + 0.5, 0, 0);
        return entity;
    }

    /** Launches the shot from where it is toward the point, at the speed in blocks per tick. */
    private <T extends class_1676> T launch(T shot, class_243 at, double speed) {
        // The velocity is the unit vector from the shot's current position to the target, times
        // speed, so a shot moved before launch is aimed from its new spot.
        shot.method_18799(at.method_1020(shot.method_19538()).method_1029().method_1021(speed));
        return add(shot);
    }

    private void tickUntilGone(class_1297 entity, int max) {
        for (int i = 0; i < max && !entity.method_31481(); i++) {
            TestGame.tick(1);
        }
        assertTrue(entity.method_31481(), entity + " should be gone");
    }

    @AfterEach
    void cleanUp() {
        made.forEach(class_1297::method_31472);
        world().method_18198(ModEntities.ICHOR_SPLATTER, e -> true).forEach(class_1297::method_31472);
        TestGame.tick(1);
    }

    @Test
    void anIchorShotHitsAPlayerThroughAnAlliedMobInTheWay() {
        double x = -9000.5;
        // The owner is never added to the world, so the crimslime cannot act or get in the way.
        CrimslimeEntity owner = create(ModEntities.CRIMSLIME, x, 64);
        class_1309 ally = spawn(ModEntities.PERFORATOR_CYST, x + 4, 64);
        class_3222 player = player("Ichor", x + 8);
        EvilProjectileEntity shot = launch(new EvilProjectileEntity(ModEntities.ICHOR_PROJECTILE, world(), owner),
                player.method_19538().method_1031(0, 0.9, 0), 1.0);
        float allyHealth = ally.method_6032();
        tickUntilGone(shot, 20);
        // Players start at 20 health in these tests, so the expected health is 20 less the shot's
        // damage.
        assertEquals(20f - EvilProjectileEntity.ICHOR_DAMAGE, player.method_6032());
        assertTrue(player.method_6059(ModEffects.ICHOR));
        assertEquals(allyHealth, ally.method_6032(), "the evil's own are passed through");

        // Vile spit weakens instead; a shot into the ground is simply gone.
        class_3222 other = player("Vile", x + 8 + 40);
        EvilProjectileEntity spit = new EvilProjectileEntity(ModEntities.VILE_SPIT, world(), owner);
        spit.method_5814(x + 40, 65.4, Z + 0.5);
        launch(spit, other.method_19538().method_1031(0, 0.9, 0), 1.0);
        tickUntilGone(spit, 20);
        assertEquals(20f - EvilProjectileEntity.VILE_DAMAGE, other.method_6032());
        assertTrue(other.method_6059(class_1294.field_5911));
        EvilProjectileEntity down = launch(new EvilProjectileEntity(ModEntities.VILE_SPIT, world(), owner),
                owner.method_19538().method_1031(0, -3, 0), 1.0);
        tickUntilGone(down, 5);
        // Ending above 62 shows the spit stopped at the surface near 64 rather than sinking
        // further.
        assertTrue(down.method_23318() > 62, "stopped at the ground");
    }

    @Test
    void aStickyBombSticksThenGoesOffAtATouchOrAtTheEndOfItsFuse() {
        double x = -8960.5;
        class_3222 thrower = player("Bomber", x);
        StickyBombEntity bomb = new StickyBombEntity(world(), thrower, StickyBombEntity.KIND_BLOOD, 8f);
        // Thrown toward a point 2.5 blocks ahead at foot height, slowly enough to land within the
        // 20 ticks waited next.
        launch(bomb, new class_243(x + 2.5, 64, Z + 0.5), 0.6);
        TestGame.tick(20);
        class_243 stuckAt = bomb.method_19538();
        TestGame.tick(5);
        assertFalse(bomb.method_31481());
        assertEquals(stuckAt, bomb.method_19538(), "stuck where it struck");
        assertEquals(64.0, stuckAt.field_1351, 0.2);

        class_3222 victim = player("BombVictim", stuckAt.field_1352 + 6);
        // Created 6 blocks off, then moved onto the bomb's spot, so the touch happens in the
        // single tick that follows.
        victim.method_5808(stuckAt.field_1352, 64, Z + 0.5, 0, 0);
        TestGame.tick(1);
        assertTrue(bomb.method_31481());
        // 20 less the 8 damage the bomb was given at its creation leaves 12.
        assertEquals(12f, victim.method_6032());
        assertTrue(victim.method_5809(), "the blood bomb burns");
        assertEquals(20f, thrower.method_6032(), "its thrower is spared");

        StickyBombEntity lonely = new StickyBombEntity(world(), thrower, StickyBombEntity.KIND_DARK, 8f);
        launch(lonely, new class_243(x - 2.5, 64, Z + 0.5), 0.6);
        TestGame.tick(20);
        // Ticks already waited since launch; the loop adds one per tick until the bomb is gone,
        // capped at 200.
        int age = 20;
        while (!lonely.method_31481() && age < 200) {
            TestGame.tick(1);
            age++;
        }
        // Counting from launch, the bomb must outlast FUSE_TICKS and go off no more than 20 ticks
        // after it.
        assertTrue(age > StickyBombEntity.FUSE_TICKS && age <= StickyBombEntity.FUSE_TICKS + 20, "fuse ran out at " + age);
    }

    @Test
    void anIchorBlobLeavesASplatterThatStingsUntilItDriesUp() {
        double x = -8920.5;
        class_3222 player = player("Splatter", x + 1);
        class_1309 owner = create(ModEntities.CRIMSLIME, x + 30, 64);
        IchorBlobEntity blob = new IchorBlobEntity(world(), owner);
        blob.method_5814(x, 70, Z + 0.5);
        // Dropped straight down from 6 blocks above the player's height toward y 60, one block
        // beside the player.
        launch(blob, new class_243(x, 60, Z + 0.5), 0.3);
        tickUntilGone(blob, 40);
        List<? extends IchorSplatterEntity> splatters = world().method_18198(ModEntities.ICHOR_SPLATTER,
                e -> e.method_5805() && e.method_5739(player) < 4);
        assertEquals(1, splatters.size());
        IchorSplatterEntity splatter = splatters.get(0);
        assertEquals(64.0, splatter.method_23318(), 0.6);

        do {
            TestGame.tick(1);
        } while (splatter.field_6012 % IchorSplatterEntity.DAMAGE_INTERVAL != 0);
        assertEquals(20f - IchorSplatterEntity.DAMAGE, player.method_6032());
        assertTrue(player.method_6059(ModEffects.ICHOR));
        // Leaves the counter at LIFETIME - 1, so the next tick is the one on which the splatter
        // must vanish.
        TestGame.tick(IchorSplatterEntity.LIFETIME - splatter.field_6012 - 1);
        assertFalse(splatter.method_31481());
        TestGame.tick(1);
        assertTrue(splatter.method_31481());
    }

    @Test
    void hiveShotsBurnOrSmearIchorAndFlyThroughTheirHive() {
        double x = -8880.5;
        PerforatorHiveEntity hive = spawn(ModEntities.PERFORATOR_HIVE, x + 2, 64.5);
        class_3222 burnt = player("Geyser", x + 6);
        // The hive is the owner and stands between the geyser's start at x - 2 and the player at x
        // + 6.
        HiveProjectileEntity geyser = new HiveProjectileEntity(ModEntities.BLOOD_GEYSER, world(), hive);
        geyser.method_5814(x - 2, 65, Z + 0.5);
        launch(geyser, burnt.method_19538().method_1031(0, 0.9, 0), 1.0);
        float hiveHealth = hive.method_6032();
        tickUntilGone(geyser, 20);
        assertEquals(20f - HiveProjectileEntity.GEYSER_DAMAGE, burnt.method_6032());
        assertTrue(burnt.method_5809());
        assertEquals(hiveHealth, hive.method_6032());
        // Removed here so it cannot act during the falling-ichor half; the second shot still names
        // it as owner.
        hive.method_31472();

        class_3222 smeared = player("FallingIchor", x + 20);
        HiveProjectileEntity ichor = new HiveProjectileEntity(ModEntities.FALLING_ICHOR, world(), hive);
        ichor.method_5814(x + 20, 70, Z + 0.5);
        launch(ichor, smeared.method_19538(), 0.8);
        tickUntilGone(ichor, 20);
        assertEquals(20f - HiveProjectileEntity.ICHOR_DAMAGE, smeared.method_6032());
        assertTrue(smeared.method_6059(ModEffects.ICHOR));
        assertFalse(smeared.method_5809());
    }

    @Test
    void aShadeHurtsPreyButNotTheEvilsOwn() {
        double x = -8840.5;
        // The owner is a Dank Creeper kept out of the world, the mob whose death leaves the nimbus
        // that rains shades.
        class_1309 nimbus = create(ModEntities.DANK_CREEPER, x, 70);
        class_3222 player = player("Shade", x);
        class_1309 kin = spawn(ModEntities.HIVE_TUMOR, x + 20, 64);
        ShadeEntity shade = new ShadeEntity(world(), nimbus);
        shade.method_5814(x, 67, Z + 0.5);
        launch(shade, player.method_19538(), 0.6);
        tickUntilGone(shade, 20);
        assertEquals(20f - ShadeEntity.DAMAGE, player.method_6032());

        float kinHealth = kin.method_6032();
        ShadeEntity miss = new ShadeEntity(world(), nimbus);
        miss.method_5814(x + 20, 67, Z + 0.5);
        launch(miss, kin.method_19538(), 0.6);
        tickUntilGone(miss, 20);
        assertEquals(kinHealth, kin.method_6032());
    }

    @Test
    void aRiftStingsWhatIsInsideItThreeTimesAndCloses() {
        double x = -8760.5;
        class_3222 player = player("Rift", x);
        RiftEntity rift = spawn(ModEntities.RIFT, x, 64);
        List<Float> health = new ArrayList<>();
        for (int t = 1; t <= RiftEntity.LIFETIME; t++) {
            // Reset before every tick so each sting of the rift can land; health is recorded after
            // each tick, so index t - 1 holds the value after tick t.
            player.field_6008 = 0;
            TestGame.tick(1);
            health.add(player.method_6032());
        }
        assertEquals(20f - 3 * RiftEntity.DAMAGE, player.method_6032());
        // Index DAMAGE_INTERVAL - 1 holds the health after tick DAMAGE_INTERVAL: the first sting
        // lands on that tick and not one tick earlier.
        assertEquals(20f - RiftEntity.DAMAGE, health.get(RiftEntity.DAMAGE_INTERVAL - 1));
        assertEquals(20f, health.get(RiftEntity.DAMAGE_INTERVAL - 2));
        assertTrue(rift.method_31481());
    }
}
