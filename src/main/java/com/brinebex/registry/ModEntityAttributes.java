/*
 * Gives each living entity type of the mod its default attribute set through Fabric's default
 * attribute registry, in one init call that makes 72 registrations. Each call pairs a ModEntities
 * field with the result of a static attribute factory. Several types share one factory:
 * ChargerEntity's factory serves eleven, and BossGrowthEntity's factory serves two. Worm types
 * instead pass a health value taken from a WormType constant into
 * WormSegmentEntity.createWormAttributes. Reading the ModEntities fields initializes that class if
 * it has not been initialized yet, so the types exist before they are paired. A type missing from
 * this list gets no default attributes from here.
 */
package com.brinebex.registry;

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
import com.brinebex.entity.mob.BloodCrawlerEntity;
import com.brinebex.entity.mob.BossGrowthEntity;
import com.brinebex.entity.mob.BouncySlimeEntity;
import com.brinebex.entity.mob.ChaosElementalEntity;
import com.brinebex.entity.mob.ChargerEntity;
import com.brinebex.entity.mob.ClingerEntity;
import com.brinebex.entity.mob.CorruptSlimeEntity;
import com.brinebex.entity.mob.CrimslimeEntity;
import com.brinebex.entity.mob.CrystalSlimeEntity;
import com.brinebex.entity.mob.DarkHeartEntity;
import com.brinebex.entity.mob.FaceMonsterEntity;
import com.brinebex.entity.mob.FloatyGrossEntity;
import com.brinebex.entity.mob.GastropodEntity;
import com.brinebex.entity.mob.HeavenlySlimeEntity;
import com.brinebex.entity.mob.HerplingEntity;
import com.brinebex.entity.mob.IchorStickerEntity;
import com.brinebex.entity.mob.IlluminantBatEntity;
import com.brinebex.entity.mob.IlluminantSlimeEntity;
import com.brinebex.entity.mob.MantisEntity;
import com.brinebex.entity.mob.PixieEntity;
import com.brinebex.entity.mob.PrismaticLacewingEntity;
import com.brinebex.entity.mob.RainbowSlimeEntity;
import com.brinebex.entity.mob.StellarCulexEntity;
import com.brinebex.entity.mob.UnicornEntity;
import com.brinebex.entity.worm.WormSegmentEntity;
import com.brinebex.entity.worm.WormType;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public final class ModEntityAttributes {
	/**
	 * Each register call invokes its factory anew, so a type that shares a factory still receives
	 * its own call's result. Changing a shared factory changes every type listed with it.
	 */
	public static void init() {
		FabricDefaultAttributeRegistry.register(ModEntities.FACE_MONSTER,
				FaceMonsterEntity.createFaceMonsterAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.BLOOD_CRAWLER,
				BloodCrawlerEntity.createBloodCrawlerAttributes());
		// CRIMERA is the first of eleven types built by ChargerEntity.createChargerAttributes. The
		// others are EATER_OF_SOULS, CORRUPTOR, SLIMER, SIGHTSEER_COLLIDER, SIGHTSEER_SPITTER,
		// NOVA, GLOMERLING, AUREUS_SPAWN, HIVE_BLOB and DANK_CREEPER. Giving one of them different
		// stats means replacing its factory call here.
		FabricDefaultAttributeRegistry.register(ModEntities.CRIMERA,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.HERPLING,
				HerplingEntity.createHerplingAttributes());
		// CRIMSLIME and CORRUPT_SLIME both call a method named createSlimeAttributes, but through
		// different classes, CrimslimeEntity and CorruptSlimeEntity.
		FabricDefaultAttributeRegistry.register(ModEntities.CRIMSLIME,
				CrimslimeEntity.createSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ICHOR_STICKER,
				IchorStickerEntity.createIchorStickerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.FLOATY_GROSS,
				FloatyGrossEntity.createFloatyGrossAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.EATER_OF_SOULS,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.CORRUPTOR,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.CORRUPT_SLIME,
				CorruptSlimeEntity.createSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.SLIMER,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.CLINGER,
				ClingerEntity.createClingerAttributes());
		// The DEVOURER head, body and tail all take segmentHealth. The head therefore starts with
		// the same health as the body segments, unlike the later worms that use headHealth.
		FabricDefaultAttributeRegistry.register(ModEntities.DEVOURER_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.DEVOURER.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.DEVOURER_BODY,
				WormSegmentEntity.createWormAttributes(WormType.DEVOURER.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.DEVOURER_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.DEVOURER.segmentHealth()));
		// WORLD_FEEDER follows the DEVOURER pattern: all three parts get WorldFeeder's
		// segmentHealth, with no separate head value.
		FabricDefaultAttributeRegistry.register(ModEntities.WORLD_FEEDER_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.WORLD_FEEDER.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.WORLD_FEEDER_BODY,
				WormSegmentEntity.createWormAttributes(WormType.WORLD_FEEDER.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.WORLD_FEEDER_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.WORLD_FEEDER.segmentHealth()));
		// EATER_OF_WORLDS also uses segmentHealth for head, body and tail. Only ASTRUM_DEUS,
		// ASTRUM_DEUS_SPLIT and the three perforator worms read headHealth.
		FabricDefaultAttributeRegistry.register(ModEntities.EATER_OF_WORLDS_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.EATER_OF_WORLDS.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.EATER_OF_WORLDS_BODY,
				WormSegmentEntity.createWormAttributes(WormType.EATER_OF_WORLDS.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.EATER_OF_WORLDS_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.EATER_OF_WORLDS.segmentHealth()));
		// From here down to DARK_HEART, each non-worm type except the shared Charger and growth
		// cases has a factory on its own entity class.
		FabricDefaultAttributeRegistry.register(ModEntities.BRAIN_OF_CTHULHU,
				BrainOfCthulhuEntity.createBrainAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.EYE_CREEPER,
				EyeCreeperEntity.createEyeCreeperAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.PIXIE,
				PixieEntity.createPixieAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.UNICORN,
				UnicornEntity.createUnicornAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.RAINBOW_SLIME,
				RainbowSlimeEntity.createRainbowSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.GASTROPOD,
				GastropodEntity.createGastropodAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.PRISMATIC_LACEWING,
				PrismaticLacewingEntity.createLacewingAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ILLUMINANT_SLIME,
				IlluminantSlimeEntity.createIlluminantSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ILLUMINANT_BAT,
				IlluminantBatEntity.createIlluminantBatAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.CHAOS_ELEMENTAL,
				ChaosElementalEntity.createChaosElementalAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.QUEEN_SLIME,
				QueenSlimeEntity.createQueenSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.CRYSTAL_SLIME,
				CrystalSlimeEntity.createCrystalSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.BOUNCY_SLIME,
				BouncySlimeEntity.createBouncySlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.HEAVENLY_SLIME,
				HeavenlySlimeEntity.createHeavenlySlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.EMPRESS_OF_LIGHT,
				EmpressOfLightEntity.createEmpressAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRAL_PROBE,
				AstralProbeEntity.createAstralProbeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.SIGHTSEER_COLLIDER,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.SIGHTSEER_SPITTER,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.NOVA,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ARIES,
				AriesEntity.createAriesAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRAL_SLIME,
				AstralSlimeEntity.createAstralSlimeAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ATLAS,
				AtlasEntity.createAtlasAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.MANTIS,
				MantisEntity.createMantisAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRALACHNEA,
				AstralachneaEntity.createAstralachneaAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRAGLOMERATE,
				AstraglomerateEntity.createAstraglomerateAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.GLOMERLING,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.STELLAR_CULEX,
				StellarCulexEntity.createStellarCulexAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_AUREUS,
				AstrumAureusEntity.createAstrumAureusAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.AUREUS_SPAWN,
				ChargerEntity.createChargerAttributes());
		// ASTRUM_DEUS is the first worm whose head uses headHealth while body and tail use
		// segmentHealth. Changing headHealth in WormType therefore affects only the HEAD
		// registrations of such worms.
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_DEUS_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.ASTRUM_DEUS.headHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_DEUS_BODY,
				WormSegmentEntity.createWormAttributes(WormType.ASTRUM_DEUS.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_DEUS_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.ASTRUM_DEUS.segmentHealth()));
		// The split form reads ASTRUM_DEUS_SPLIT rather than ASTRUM_DEUS, so its segments can
		// start with health values that differ from the full worm's.
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_DEUS_SPLIT_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.ASTRUM_DEUS_SPLIT.headHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_DEUS_SPLIT_BODY,
				WormSegmentEntity.createWormAttributes(WormType.ASTRUM_DEUS_SPLIT.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.ASTRUM_DEUS_SPLIT_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.ASTRUM_DEUS_SPLIT.segmentHealth()));
		// PERFORATOR_CYST and HIVE_TUMOR share BossGrowthEntity.createGrowthAttributes, even
		// though they are registered next to two different bosses.
		FabricDefaultAttributeRegistry.register(ModEntities.PERFORATOR_CYST,
				BossGrowthEntity.createGrowthAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.HIVE_TUMOR,
				BossGrowthEntity.createGrowthAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.PERFORATOR_HIVE,
				PerforatorHiveEntity.createHiveAttributes());
		// SMALL_PERFORATOR, MEDIUM_PERFORATOR and LARGE_PERFORATOR each read their own WormType
		// constant. Each has headHealth for the head and segmentHealth for body and tail, nine
		// registrations in all.
		FabricDefaultAttributeRegistry.register(ModEntities.SMALL_PERFORATOR_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.SMALL_PERFORATOR.headHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.SMALL_PERFORATOR_BODY,
				WormSegmentEntity.createWormAttributes(WormType.SMALL_PERFORATOR.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.SMALL_PERFORATOR_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.SMALL_PERFORATOR.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.MEDIUM_PERFORATOR_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.MEDIUM_PERFORATOR.headHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.MEDIUM_PERFORATOR_BODY,
				WormSegmentEntity.createWormAttributes(WormType.MEDIUM_PERFORATOR.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.MEDIUM_PERFORATOR_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.MEDIUM_PERFORATOR.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.LARGE_PERFORATOR_HEAD,
				WormSegmentEntity.createWormAttributes(WormType.LARGE_PERFORATOR.headHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.LARGE_PERFORATOR_BODY,
				WormSegmentEntity.createWormAttributes(WormType.LARGE_PERFORATOR.segmentHealth()));
		FabricDefaultAttributeRegistry.register(ModEntities.LARGE_PERFORATOR_TAIL,
				WormSegmentEntity.createWormAttributes(WormType.LARGE_PERFORATOR.segmentHealth()));
		// HIVE_MIND has its own factory, while HIVE_BLOB and DANK_CREEPER below fall back to the
		// shared Charger attributes.
		FabricDefaultAttributeRegistry.register(ModEntities.HIVE_MIND,
				HiveMindEntity.createHiveMindAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.HIVE_BLOB,
				ChargerEntity.createChargerAttributes());
		FabricDefaultAttributeRegistry.register(ModEntities.DANK_CREEPER,
				ChargerEntity.createChargerAttributes());
		// DARK_HEART is the last of the 72 registrations. A new living entity type needs a line
		// added here, or it gets no default attributes from this class.
		FabricDefaultAttributeRegistry.register(ModEntities.DARK_HEART,
				DarkHeartEntity.createDarkHeartAttributes());
	}

	private ModEntityAttributes() {
	}
}
