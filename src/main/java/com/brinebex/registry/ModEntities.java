/*
 * Creates each entity type in the "brinebex" namespace and keeps it in a static final field. Each
 * field passes a constructor reference and a class_1311 constant to
 * class_1299.class_1300.method_5903, chains method_17687 (two floats) and method_27299 (an int),
 * and sometimes method_27300 or method_19947, then hands the builder to register. The field
 * initializers run top to bottom the first time the class is initialized, so all register calls
 * happen together, once, in declaration order. Other code reads the fields to get the registered
 * instances.
 */
package com.brinebex.registry;

import com.brinebex.entity.RiftEntity;
import com.brinebex.entity.boss.AstrumAureusEntity;
import com.brinebex.entity.boss.BrainOfCthulhuEntity;
import com.brinebex.entity.boss.EmpressOfLightEntity;
import com.brinebex.entity.boss.EyeCreeperEntity;
import com.brinebex.entity.boss.HiveMindEntity;
import com.brinebex.entity.boss.PerforatorHiveEntity;
import com.brinebex.entity.boss.QueenSlimeEntity;
import com.brinebex.entity.mob.AriesEntity;
import com.brinebex.entity.mob.AstraglomerateEntity;
import com.brinebex.entity.mob.AstralProbeEntity;
import com.brinebex.entity.mob.AstralSlimeEntity;
import com.brinebex.entity.mob.AstralachneaEntity;
import com.brinebex.entity.mob.AtlasEntity;
import com.brinebex.entity.mob.AureusSpawnEntity;
import com.brinebex.entity.mob.BloodCrawlerEntity;
import com.brinebex.entity.mob.BouncySlimeEntity;
import com.brinebex.entity.mob.ChaosElementalEntity;
import com.brinebex.entity.mob.ChargerEntity;
import com.brinebex.entity.mob.ClingerEntity;
import com.brinebex.entity.mob.CorruptSlimeEntity;
import com.brinebex.entity.mob.CorruptorEntity;
import com.brinebex.entity.mob.CrimslimeEntity;
import com.brinebex.entity.mob.CrystalSlimeEntity;
import com.brinebex.entity.mob.DankCreeperEntity;
import com.brinebex.entity.mob.DarkHeartEntity;
import com.brinebex.entity.mob.EaterOfSoulsEntity;
import com.brinebex.entity.mob.FaceMonsterEntity;
import com.brinebex.entity.mob.FloatyGrossEntity;
import com.brinebex.entity.mob.GastropodEntity;
import com.brinebex.entity.mob.GlomerlingEntity;
import com.brinebex.entity.mob.HeavenlySlimeEntity;
import com.brinebex.entity.mob.HerplingEntity;
import com.brinebex.entity.mob.HiveBlobEntity;
import com.brinebex.entity.mob.HiveTumorEntity;
import com.brinebex.entity.mob.IchorStickerEntity;
import com.brinebex.entity.mob.IlluminantBatEntity;
import com.brinebex.entity.mob.IlluminantSlimeEntity;
import com.brinebex.entity.mob.MantisEntity;
import com.brinebex.entity.mob.NovaEntity;
import com.brinebex.entity.mob.PerforatorCystEntity;
import com.brinebex.entity.mob.PixieEntity;
import com.brinebex.entity.mob.PrismaticLacewingEntity;
import com.brinebex.entity.mob.RainbowSlimeEntity;
import com.brinebex.entity.mob.ShadeNimbusEntity;
import com.brinebex.entity.mob.SightseerColliderEntity;
import com.brinebex.entity.mob.SightseerSpitterEntity;
import com.brinebex.entity.mob.SlimerEntity;
import com.brinebex.entity.mob.StellarCulexEntity;
import com.brinebex.entity.mob.UnicornEntity;
import com.brinebex.entity.projectile.AstralProjectileEntity;
import com.brinebex.entity.projectile.EmpressProjectileEntity;
import com.brinebex.entity.projectile.EvilProjectileEntity;
import com.brinebex.entity.projectile.EvilWaterEntity;
import com.brinebex.entity.projectile.HallowProjectileEntity;
import com.brinebex.entity.projectile.HiveProjectileEntity;
import com.brinebex.entity.projectile.IchorBlobEntity;
import com.brinebex.entity.projectile.IchorSplatterEntity;
import com.brinebex.entity.projectile.PowderProjectileEntity;
import com.brinebex.entity.projectile.ShadeEntity;
import com.brinebex.entity.projectile.StickyBombEntity;
import com.brinebex.entity.worm.WormHeadEntity;
import com.brinebex.entity.worm.WormSegmentEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** All entity types of the mod, mobs, bosses and projectiles. */
public final class ModEntities {

    // ===================== Rift =====================
    public static final class_1299<RiftEntity> RIFT = register("rift",
            class_1299.class_1300.method_5903(RiftEntity::new, class_1311.field_17715)
                    .method_17687(0.6f, 1.6f).method_27299(8));

    // ===================== World Evil =====================
    public static final class_1299<EvilProjectileEntity> ICHOR_PROJECTILE = register("ichor_projectile",
            class_1299.class_1300.<EvilProjectileEntity>method_5903(EvilProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.4f, 0.4f).method_27299(6).method_27300(2));

    /**
     * Uses EvilProjectileEntity::new with the same floats, 6 and method_27300(2) as
     * ICHOR_PROJECTILE, so the two types differ only in their key. The explicit type argument on
     * method_5903 fixes T to the projectile class, so the builder's type matches the field's
     * declared type.
     */
    public static final class_1299<EvilProjectileEntity> VILE_SPIT = register("vile_spit",
            class_1299.class_1300.<EvilProjectileEntity>method_5903(EvilProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.4f, 0.4f).method_27299(6).method_27300(2));

    /**
     * Uses the same float pair (0.6f, 1.95f) as CHAOS_ELEMENTAL, but method_27299 gets 8 here and
     * 10 there.
     */
    public static final class_1299<FaceMonsterEntity> FACE_MONSTER = register("face_monster",
            class_1299.class_1300.method_5903(FaceMonsterEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f).method_27299(8));

    /**
     * Is the only entry built from BloodCrawlerEntity::new; no other type in the file uses the
     * 1.4f, 0.9f pair.
     */
    public static final class_1299<BloodCrawlerEntity> BLOOD_CRAWLER = register("blood_crawler",
            class_1299.class_1300.method_5903(BloodCrawlerEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 0.9f).method_27299(8));

    /**
     * The field and key say "crimera", but the type is built from ChargerEntity::new. The string
     * passed to register, not the field name or the class, decides the key. The settings (2.2f,
     * 1.0f, 10) are the same as EATER_OF_SOULS.
     */
    public static final class_1299<ChargerEntity> CRIMERA = register("crimera",
            class_1299.class_1300.method_5903(ChargerEntity::new, class_1311.field_6302)
                    .method_17687(2.2f, 1.0f).method_27299(10));

    /**
     * Uses 2.0f, 1.2f and 8; no other type in the file has this combination.
     */
    public static final class_1299<HerplingEntity> HERPLING = register("herpling",
            class_1299.class_1300.method_5903(HerplingEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 1.2f).method_27299(8));

    /**
     * Is one of seven slime types built with 0.52f, 0.52f and 8. The others are CORRUPT_SLIME,
     * RAINBOW_SLIME, ILLUMINANT_SLIME, CRYSTAL_SLIME, BOUNCY_SLIME and ASTRAL_SLIME. Editing one
     * of these values changes only this type, not the group.
     */
    public static final class_1299<CrimslimeEntity> CRIMSLIME = register("crimslime",
            class_1299.class_1300.method_5903(CrimslimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * The second float, 2.6f, is more than twice the first, 1.2f; no other World Evil entry has
     * that ratio.
     */
    public static final class_1299<IchorStickerEntity> ICHOR_STICKER = register("ichor_sticker",
            class_1299.class_1300.method_5903(IchorStickerEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 2.6f).method_27299(10));

    /**
     * FLOATY_GROSS and BRAIN_OF_CTHULHU share 12, the highest method_27299 value in the World Evil
     * section.
     */
    public static final class_1299<FloatyGrossEntity> FLOATY_GROSS = register("floaty_gross",
            class_1299.class_1300.method_5903(FloatyGrossEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 1.4f).method_27299(12));

    /**
     * Has the same settings as CRIMERA, even though it uses a different constructor and key.
     */
    public static final class_1299<EaterOfSoulsEntity> EATER_OF_SOULS = register("eater_of_souls",
            class_1299.class_1300.method_5903(EaterOfSoulsEntity::new, class_1311.field_6302)
                    .method_17687(2.2f, 1.0f).method_27299(10));

    /**
     * Its first float, 3.0f, is the largest among the non-boss World Evil mobs.
     */
    public static final class_1299<CorruptorEntity> CORRUPTOR = register("corruptor",
            class_1299.class_1300.method_5903(CorruptorEntity::new, class_1311.field_6302)
                    .method_17687(3.0f, 1.0f).method_27299(10));

    /**
     * Has the same settings as CRIMSLIME; only the constructor reference and the key differ.
     */
    public static final class_1299<CorruptSlimeEntity> CORRUPT_SLIME = register("corrupt_slime",
            class_1299.class_1300.method_5903(CorruptSlimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * Uses 1.4f, 0.8f and 10, the same as HEAVENLY_SLIME.
     */
    public static final class_1299<SlimerEntity> SLIMER = register("slimer",
            class_1299.class_1300.method_5903(SlimerEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 0.8f).method_27299(10));

    /**
     * Is the only type built with the 0.8f, 1.2f pair.
     */
    public static final class_1299<ClingerEntity> CLINGER = register("clinger",
            class_1299.class_1300.method_5903(ClingerEntity::new, class_1311.field_6302)
                    .method_17687(0.8f, 1.2f).method_27299(10));

    // Devourer (worm)
    public static final class_1299<WormHeadEntity> DEVOURER_HEAD = register("devourer_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(0.9f, 0.9f).method_27299(10));
    /**
     * The body and the tail both use WormSegmentEntity::new with identical settings, so either
     * field yields the same entity class. Only the registered type object and its key tell them
     * apart.
     */
    public static final class_1299<WormSegmentEntity> DEVOURER_BODY = register("devourer_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(0.9f, 0.9f).method_27299(10));
    /**
     * All three Devourer types carry 0.9f, 0.9f and 10. If one of them changes, the segments of a
     * single worm stop matching unless the other two change as well.
     */
    public static final class_1299<WormSegmentEntity> DEVOURER_TAIL = register("devourer_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(0.9f, 0.9f).method_27299(10));

    // World Feeder (worm)
    public static final class_1299<WormHeadEntity> WORLD_FEEDER_HEAD = register("world_feeder_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(1.1f, 1.1f).method_27299(10));
    /**
     * Shares WormSegmentEntity::new with every other body and tail entry. The 1.1f pair sets World
     * Feeder apart from Devourer (0.9f) and Eater of Worlds (1.2f).
     */
    public static final class_1299<WormSegmentEntity> WORLD_FEEDER_BODY = register("world_feeder_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.1f, 1.1f).method_27299(10));
    /**
     * Repeats the body's values exactly; the tail differs only by key.
     */
    public static final class_1299<WormSegmentEntity> WORLD_FEEDER_TAIL = register("world_feeder_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.1f, 1.1f).method_27299(10));

    // Eater of Worlds (worm)
    public static final class_1299<WormHeadEntity> EATER_OF_WORLDS_HEAD = register("eater_of_worlds_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 1.2f).method_27299(10));
    /**
     * Eater of Worlds segments use 1.2f, the largest square pair of the three World Evil worms,
     * but the same method_27299 value, 10.
     */
    public static final class_1299<WormSegmentEntity> EATER_OF_WORLDS_BODY = register("eater_of_worlds_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 1.2f).method_27299(10));
    /**
     * Matches EATER_OF_WORLDS_HEAD and EATER_OF_WORLDS_BODY in every setting; only the constructor
     * (segment versus head) and the key differ.
     */
    public static final class_1299<WormSegmentEntity> EATER_OF_WORLDS_TAIL = register("eater_of_worlds_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 1.2f).method_27299(10));

    /**
     * Comes from the boss package and uses 3.2f, 3.4f, the largest floats in the World Evil
     * section, with method_27299 12.
     */
    public static final class_1299<BrainOfCthulhuEntity> BRAIN_OF_CTHULHU = register("brain_of_cthulhu",
            class_1299.class_1300.method_5903(BrainOfCthulhuEntity::new, class_1311.field_6302)
                    .method_17687(3.2f, 3.4f).method_27299(12));

    /**
     * Is imported from the boss package, like BRAIN_OF_CTHULHU, but uses small settings (0.6f,
     * 0.6f, 10).
     */
    public static final class_1299<EyeCreeperEntity> EYE_CREEPER = register("eye_creeper",
            class_1299.class_1300.method_5903(EyeCreeperEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.6f).method_27299(10));

    // ===================== Hallow =====================
    public static final class_1299<PowderProjectileEntity> POWDER_PROJECTILE = register("powder_projectile",
            class_1299.class_1300.<PowderProjectileEntity>method_5903(PowderProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.25f, 0.25f).method_27299(6));

    /**
     * Uses 1.0f, 0.9f, the same floats as STELLAR_CULEX, but method_27299 is 10 here and 12 there.
     */
    public static final class_1299<PixieEntity> PIXIE = register("pixie",
            class_1299.class_1300.method_5903(PixieEntity::new, class_1311.field_6302)
                    .method_17687(1.0f, 0.9f).method_27299(10));

    /**
     * Uses 1.4f, 1.8f, which no other type in the file shares.
     */
    public static final class_1299<UnicornEntity> UNICORN = register("unicorn",
            class_1299.class_1300.method_5903(UnicornEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 1.8f).method_27299(10));

    /**
     * Is part of the seven-member 0.52f slime group.
     */
    public static final class_1299<RainbowSlimeEntity> RAINBOW_SLIME = register("rainbow_slime",
            class_1299.class_1300.method_5903(RainbowSlimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * Uses 1.2f, 1.2f with 12, the same floats as the Eater of Worlds segments but a higher
     * method_27299 value.
     */
    public static final class_1299<GastropodEntity> GASTROPOD = register("gastropod",
            class_1299.class_1300.method_5903(GastropodEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 1.2f).method_27299(12));

    /**
     * This is the only type created with class_1311.field_6303. Every other mob uses field_6302,
     * and the projectiles, the rift and SHADE_NIMBUS use field_17715.
     */
    public static final class_1299<PrismaticLacewingEntity> PRISMATIC_LACEWING = register("prismatic_lacewing",
            class_1299.class_1300.method_5903(PrismaticLacewingEntity::new, class_1311.field_6303)
                    .method_17687(0.6f, 0.5f).method_27299(10));

    /**
     * Is another member of the 0.52f, 0.52f, 8 slime group.
     */
    public static final class_1299<IlluminantSlimeEntity> ILLUMINANT_SLIME = register("illuminant_slime",
            class_1299.class_1300.method_5903(IlluminantSlimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * Is the only type with 1.0f, 0.8f.
     */
    public static final class_1299<IlluminantBatEntity> ILLUMINANT_BAT = register("illuminant_bat",
            class_1299.class_1300.method_5903(IlluminantBatEntity::new, class_1311.field_6302)
                    .method_17687(1.0f, 0.8f).method_27299(10));

    /**
     * Shares 0.6f, 1.95f with FACE_MONSTER, with method_27299 10.
     */
    public static final class_1299<ChaosElementalEntity> CHAOS_ELEMENTAL = register("chaos_elemental",
            class_1299.class_1300.method_5903(ChaosElementalEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f).method_27299(10));

    /**
     * Uses 1.6f, 1.6f and 14; ASTRAGLOMERATE has the same floats with 12.
     */
    public static final class_1299<QueenSlimeEntity> QUEEN_SLIME = register("queen_slime",
            class_1299.class_1300.method_5903(QueenSlimeEntity::new, class_1311.field_6302)
                    .method_17687(1.6f, 1.6f).method_27299(14));

    /**
     * Is a member of the 0.52f slime group.
     */
    public static final class_1299<CrystalSlimeEntity> CRYSTAL_SLIME = register("crystal_slime",
            class_1299.class_1300.method_5903(CrystalSlimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * Is a member of the 0.52f slime group, with settings identical to CRYSTAL_SLIME.
     */
    public static final class_1299<BouncySlimeEntity> BOUNCY_SLIME = register("bouncy_slime",
            class_1299.class_1300.method_5903(BouncySlimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * Despite the slime name, it is not in the 0.52f group; its settings (1.4f, 0.8f, 10) match
     * SLIMER.
     */
    public static final class_1299<HeavenlySlimeEntity> HEAVENLY_SLIME = register("heavenly_slime",
            class_1299.class_1300.method_5903(HeavenlySlimeEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 0.8f).method_27299(10));

    /**
     * Its 16 ties for the highest method_27299 value outside the Astrum Deus entries.
     */
    public static final class_1299<EmpressOfLightEntity> EMPRESS_OF_LIGHT = register("empress_of_light",
            class_1299.class_1300.method_5903(EmpressOfLightEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 2.4f).method_27299(16));

    /**
     * Uses method_27300(2) like most projectiles in the file; POWDER_PROJECTILE, ICHOR_SPLATTER
     * and EVIL_WATER leave it out.
     */
    public static final class_1299<HallowProjectileEntity> HALLOW_PROJECTILE = register("hallow_projectile",
            class_1299.class_1300.<HallowProjectileEntity>method_5903(HallowProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.3f, 0.3f).method_27299(8).method_27300(2));

    /**
     * Its 12 ties with ASTRAL_PROJECTILE and SHADE_NIMBUS for the highest method_27299 value among
     * types built with class_1311.field_17715.
     */
    public static final class_1299<EmpressProjectileEntity> EMPRESS_PROJECTILE = register("empress_projectile",
            class_1299.class_1300.<EmpressProjectileEntity>method_5903(EmpressProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.35f, 0.35f).method_27299(12).method_27300(2));

    // ===================== Astral =====================
    public static final class_1299<AstralProbeEntity> ASTRAL_PROBE = register("astral_probe",
            class_1299.class_1300.method_5903(AstralProbeEntity::new, class_1311.field_6302)
                    .method_17687(1.0f, 1.0f).method_27299(12));

    /**
     * The two sightseer types share 1.8f, 1.4f; the collider gets 10 for method_27299 and the
     * spitter gets 12.
     */
    public static final class_1299<SightseerColliderEntity> SIGHTSEER_COLLIDER = register("sightseer_collider",
            class_1299.class_1300.method_5903(SightseerColliderEntity::new, class_1311.field_6302)
                    .method_17687(1.8f, 1.4f).method_27299(10));

    /**
     * Differs from SIGHTSEER_COLLIDER only in constructor, key and the method_27299 value, 12
     * instead of 10.
     */
    public static final class_1299<SightseerSpitterEntity> SIGHTSEER_SPITTER = register("sightseer_spitter",
            class_1299.class_1300.method_5903(SightseerSpitterEntity::new, class_1311.field_6302)
                    .method_17687(1.8f, 1.4f).method_27299(12));

    /**
     * Uses 2.0f, 1.4f; no other type in the file shares this pair.
     */
    public static final class_1299<AriesEntity> ARIES = register("aries",
            class_1299.class_1300.method_5903(AriesEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 1.4f).method_27299(10));

    /**
     * Is the slime-group member in the Astral section, with the same 0.52f, 0.52f, 8.
     */
    public static final class_1299<AstralSlimeEntity> ASTRAL_SLIME = register("astral_slime",
            class_1299.class_1300.method_5903(AstralSlimeEntity::new, class_1311.field_6302)
                    .method_17687(0.52f, 0.52f).method_27299(8));

    /**
     * Uses 2.2f, 3.2f with 14, the largest floats in the Astral section apart from ASTRUM_AUREUS.
     */
    public static final class_1299<AtlasEntity> ATLAS = register("atlas",
            class_1299.class_1300.method_5903(AtlasEntity::new, class_1311.field_6302)
                    .method_17687(2.2f, 3.2f).method_27299(14));

    /**
     * Uses 1.4f, 1.9f with 12.
     */
    public static final class_1299<MantisEntity> MANTIS = register("mantis",
            class_1299.class_1300.method_5903(MantisEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 1.9f).method_27299(12));

    /**
     * Has the same settings as ASTRAL_PROBE (1.0f, 1.0f, 12).
     */
    public static final class_1299<NovaEntity> NOVA = register("nova",
            class_1299.class_1300.method_5903(NovaEntity::new, class_1311.field_6302)
                    .method_17687(1.0f, 1.0f).method_27299(12));

    /**
     * Uses 1.6f, 1.0f with 10.
     */
    public static final class_1299<AstralachneaEntity> ASTRALACHNEA = register("astralachnea",
            class_1299.class_1300.method_5903(AstralachneaEntity::new, class_1311.field_6302)
                    .method_17687(1.6f, 1.0f).method_27299(10));

    /**
     * Uses the same floats as QUEEN_SLIME but 12 instead of 14.
     */
    public static final class_1299<AstraglomerateEntity> ASTRAGLOMERATE = register("astraglomerate",
            class_1299.class_1300.method_5903(AstraglomerateEntity::new, class_1311.field_6302)
                    .method_17687(1.6f, 1.6f).method_27299(12));

    /**
     * Uses 0.6f, 0.6f and 8, the same floats as EYE_CREEPER but a lower method_27299 value.
     */
    public static final class_1299<GlomerlingEntity> GLOMERLING = register("glomerling",
            class_1299.class_1300.method_5903(GlomerlingEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.6f).method_27299(8));

    /**
     * Uses 1.0f, 0.9f, the same floats as PIXIE, with 12.
     */
    public static final class_1299<StellarCulexEntity> STELLAR_CULEX = register("stellar_culex",
            class_1299.class_1300.method_5903(StellarCulexEntity::new, class_1311.field_6302)
                    .method_17687(1.0f, 0.9f).method_27299(12));

    /**
     * Only this type and AUREUS_SPAWN call method_19947 in their builder chain. Its 3.0f, 3.6f are
     * the largest floats in the Astral section.
     */
    public static final class_1299<AstrumAureusEntity> ASTRUM_AUREUS = register("astrum_aureus",
            class_1299.class_1300.method_5903(AstrumAureusEntity::new, class_1311.field_6302)
                    .method_17687(3.0f, 3.6f).method_19947().method_27299(16));

    /**
     * Shares the method_19947 call with ASTRUM_AUREUS; otherwise it is a small 0.7f square with
     * 10.
     */
    public static final class_1299<AureusSpawnEntity> AUREUS_SPAWN = register("aureus_spawn",
            class_1299.class_1300.method_5903(AureusSpawnEntity::new, class_1311.field_6302)
                    .method_17687(0.7f, 0.7f).method_19947().method_27299(10));

    // Astrum Deus (worm, full-size and split halves)
    public static final class_1299<WormHeadEntity> ASTRUM_DEUS_HEAD = register("astrum_deus_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 2.0f).method_27299(24));
    /**
     * The Astrum Deus entries use 24, the highest method_27299 value in the file, and 2.0f for the
     * full-size segments.
     */
    public static final class_1299<WormSegmentEntity> ASTRUM_DEUS_BODY = register("astrum_deus_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 2.0f).method_27299(24));
    /**
     * Matches ASTRUM_DEUS_BODY exactly, differing only by key.
     */
    public static final class_1299<WormSegmentEntity> ASTRUM_DEUS_TAIL = register("astrum_deus_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 2.0f).method_27299(24));
    /**
     * The split head shrinks the floats from 2.0f to 1.7f but keeps 24, so the split and the
     * full-size worms differ only in the two floats and the key.
     */
    public static final class_1299<WormHeadEntity> ASTRUM_DEUS_SPLIT_HEAD = register("astrum_deus_split_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(1.7f, 1.7f).method_27299(24));
    /**
     * Shares WormSegmentEntity::new and every setting with ASTRUM_DEUS_SPLIT_TAIL.
     */
    public static final class_1299<WormSegmentEntity> ASTRUM_DEUS_SPLIT_BODY = register("astrum_deus_split_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.7f, 1.7f).method_27299(24));
    /**
     * Completes the split set. The six Astrum Deus types form two groups of three, each group with
     * one shared float value.
     */
    public static final class_1299<WormSegmentEntity> ASTRUM_DEUS_SPLIT_TAIL = register("astrum_deus_split_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.7f, 1.7f).method_27299(24));

    /**
     * Has the same floats, 12 and method_27300(2) as EMPRESS_PROJECTILE, but uses a different
     * constructor.
     */
    public static final class_1299<AstralProjectileEntity> ASTRAL_PROJECTILE = register("astral_projectile",
            class_1299.class_1300.<AstralProjectileEntity>method_5903(AstralProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.35f, 0.35f).method_27299(12).method_27300(2));

    // ===================== Perforators / Hive Mind =====================
    public static final class_1299<PerforatorCystEntity> PERFORATOR_CYST = register("perforator_cyst",
            class_1299.class_1300.method_5903(PerforatorCystEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 0.8f).method_27299(10));
    /**
     * Has the same settings as PERFORATOR_CYST (1.2f, 0.8f, 10); only the constructor and the key
     * differ.
     */
    public static final class_1299<HiveTumorEntity> HIVE_TUMOR = register("hive_tumor",
            class_1299.class_1300.method_5903(HiveTumorEntity::new, class_1311.field_6302)
                    .method_17687(1.2f, 0.8f).method_27299(10));
    /**
     * PERFORATOR_HIVE and HIVE_MIND each use 16 in method_27299, the same value as the large
     * perforator worm and EMPRESS_OF_LIGHT.
     */
    public static final class_1299<PerforatorHiveEntity> PERFORATOR_HIVE = register("perforator_hive",
            class_1299.class_1300.method_5903(PerforatorHiveEntity::new, class_1311.field_6302)
                    .method_17687(3.6f, 3.8f).method_27299(16));

    /**
     * The three perforator sizes raise method_27299 in steps of two, 12, 14 and 16 for small,
     * medium and large, as the floats grow. The small worm uses a 0.8f square.
     */
    public static final class_1299<WormHeadEntity> SMALL_PERFORATOR_HEAD = register("small_perforator_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(0.8f, 0.8f).method_27299(12));
    /**
     * Matches SMALL_PERFORATOR_HEAD in every setting except the constructor.
     */
    public static final class_1299<WormSegmentEntity> SMALL_PERFORATOR_BODY = register("small_perforator_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(0.8f, 0.8f).method_27299(12));
    /**
     * Repeats the small body's settings.
     */
    public static final class_1299<WormSegmentEntity> SMALL_PERFORATOR_TAIL = register("small_perforator_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(0.8f, 0.8f).method_27299(12));
    /**
     * Unlike the other worm families apart from the large perforator, the medium size uses unequal
     * floats, 1.3f and 1.0f.
     */
    public static final class_1299<WormHeadEntity> MEDIUM_PERFORATOR_HEAD = register("medium_perforator_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(1.3f, 1.0f).method_27299(14));
    /**
     * Has the same settings as the medium head.
     */
    public static final class_1299<WormSegmentEntity> MEDIUM_PERFORATOR_BODY = register("medium_perforator_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.3f, 1.0f).method_27299(14));
    /**
     * Has the same settings as the medium head and body.
     */
    public static final class_1299<WormSegmentEntity> MEDIUM_PERFORATOR_TAIL = register("medium_perforator_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(1.3f, 1.0f).method_27299(14));
    /**
     * Uses 2.0f, 1.5f with 16, the largest perforator size.
     */
    public static final class_1299<WormHeadEntity> LARGE_PERFORATOR_HEAD = register("large_perforator_head",
            class_1299.class_1300.method_5903(WormHeadEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 1.5f).method_27299(16));
    /**
     * Matches LARGE_PERFORATOR_HEAD except for the constructor.
     */
    public static final class_1299<WormSegmentEntity> LARGE_PERFORATOR_BODY = register("large_perforator_body",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 1.5f).method_27299(16));
    /**
     * Has the same settings as the large head and body.
     */
    public static final class_1299<WormSegmentEntity> LARGE_PERFORATOR_TAIL = register("large_perforator_tail",
            class_1299.class_1300.method_5903(WormSegmentEntity::new, class_1311.field_6302)
                    .method_17687(2.0f, 1.5f).method_27299(16));

    /**
     * Uses 3.8f, 3.4f; PERFORATOR_HIVE has 3.6f, 3.8f. Both share 16 for method_27299.
     */
    public static final class_1299<HiveMindEntity> HIVE_MIND = register("hive_mind",
            class_1299.class_1300.method_5903(HiveMindEntity::new, class_1311.field_6302)
                    .method_17687(3.8f, 3.4f).method_27299(16));

    /**
     * Uses 0.55f, 0.55f with 12, near the slime size but not in the 0.52f group.
     */
    public static final class_1299<HiveBlobEntity> HIVE_BLOB = register("hive_blob",
            class_1299.class_1300.method_5903(HiveBlobEntity::new, class_1311.field_6302)
                    .method_17687(0.55f, 0.55f).method_27299(12));

    /**
     * Uses 1.8f, 0.5f; its first float is more than three times its second.
     */
    public static final class_1299<DankCreeperEntity> DANK_CREEPER = register("dank_creeper",
            class_1299.class_1300.method_5903(DankCreeperEntity::new, class_1311.field_6302)
                    .method_17687(1.8f, 0.5f).method_27299(12));

    /**
     * Uses a small 0.5f, 0.6f pair with 14, higher than most mobs of similar size.
     */
    public static final class_1299<DarkHeartEntity> DARK_HEART = register("dark_heart",
            class_1299.class_1300.method_5903(DarkHeartEntity::new, class_1311.field_6302)
                    .method_17687(0.5f, 0.6f).method_27299(14));

    /**
     * Lives in the mob package but is built with class_1311.field_17715, the constant the
     * projectiles use. It has no method_27300 call.
     */
    public static final class_1299<ShadeNimbusEntity> SHADE_NIMBUS = register("shade_nimbus",
            class_1299.class_1300.method_5903(ShadeNimbusEntity::new, class_1311.field_17715)
                    .method_17687(1.1f, 0.5f).method_27299(12));

    /**
     * BLOOD_GEYSER and FALLING_ICHOR both use HiveProjectileEntity::new with identical settings,
     * so only the registered type and key separate them.
     */
    public static final class_1299<HiveProjectileEntity> BLOOD_GEYSER = register("blood_geyser",
            class_1299.class_1300.<HiveProjectileEntity>method_5903(HiveProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.35f, 0.35f).method_27299(8).method_27300(2));
    /**
     * Is identical to BLOOD_GEYSER apart from its key.
     */
    public static final class_1299<HiveProjectileEntity> FALLING_ICHOR = register("falling_ichor",
            class_1299.class_1300.<HiveProjectileEntity>method_5903(HiveProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.35f, 0.35f).method_27299(8).method_27300(2));
    /**
     * Uses 0.45f, 0.45f, 10 and method_27300(2), the same as STICKY_BOMB, with a different
     * constructor.
     */
    public static final class_1299<IchorBlobEntity> ICHOR_BLOB = register("ichor_blob",
            class_1299.class_1300.<IchorBlobEntity>method_5903(IchorBlobEntity::new, class_1311.field_17715)
                    .method_17687(0.45f, 0.45f).method_27299(10).method_27300(2));
    /**
     * Its first float, 1.05f, is much larger than the other projectiles', and it leaves out
     * method_27300.
     */
    public static final class_1299<IchorSplatterEntity> ICHOR_SPLATTER = register("ichor_splatter",
            class_1299.class_1300.<IchorSplatterEntity>method_5903(IchorSplatterEntity::new, class_1311.field_17715)
                    .method_17687(1.05f, 0.5f).method_27299(10));

    /**
     * Uses 0.3f, 0.5f, with 8 and method_27300(2).
     */
    public static final class_1299<ShadeEntity> SHADE = register("shade",
            class_1299.class_1300.<ShadeEntity>method_5903(ShadeEntity::new, class_1311.field_17715)
                    .method_17687(0.3f, 0.5f).method_27299(8).method_27300(2));
    /**
     * Has the same builder settings as ICHOR_BLOB.
     */
    public static final class_1299<StickyBombEntity> STICKY_BOMB = register("sticky_bomb",
            class_1299.class_1300.<StickyBombEntity>method_5903(StickyBombEntity::new, class_1311.field_17715)
                    .method_17687(0.45f, 0.45f).method_27299(10).method_27300(2));
    /**
     * Is like POWDER_PROJECTILE: 0.25f square, 6, and no method_27300 call.
     */
    public static final class_1299<EvilWaterEntity> EVIL_WATER = register("evil_water",
            class_1299.class_1300.<EvilWaterEntity>method_5903(EvilWaterEntity::new, class_1311.field_17715)
                    .method_17687(0.25f, 0.25f).method_27299(6));

    /**
     * Builds the key "brinebex:<name>", builds the type with that key, registers it and returns
     * the registered instance for the static field to hold. The same key object is passed to both
     * the builder and the registry call, so they always agree. Every name must be unique within
     * the namespace. For example, a second register("shade", ...) would collide with SHADE.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        // Wraps a class_2960 made from the fixed namespace and the given name under
        // class_7924.field_41266, so the name string alone makes each key distinct.
        class_5321<class_1299<?>> key =
                class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("brinebex", name));
        // builder.method_5905(key) runs before method_39197, because the built type has to exist
        // before it can be registered. The registered result is what gets returned and stored in
        // the field.
        return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
    }

    /**
     * Does no work itself. Calling it initializes the class, which runs every field initializer
     * above, and with them every register call, once, in declaration order. Later calls do nothing
     * further.
     */
    public static void init() { }

    /**
     * Is private, and the class is final, so the class cannot be instantiated or subclassed from
     * outside; it is used only through its static fields.
     */
    private ModEntities() { }
}
