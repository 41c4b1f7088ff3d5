/*
 * Sets up the mod's client side in one pass inside onInitializeClient. It first assigns the mod's
 * see-through blocks to three render layers and registers the Hallow foliage colour provider. It
 * then maps each mod entity type to a renderer factory, links ModScreenHandlers.ALTAR to
 * AltarScreen, and last starts the client handlers, the config state and the options button. Many
 * entity types share one renderer class, most plainly the worm head, body and tail renderers,
 * while some projectiles get class_953 or SpriteProjectileRenderer from inline lambdas with their
 * own arguments. Names used without an import, such as RiftEntityRenderer, HallowFoliageColors,
 * AltarScreen and the handler classes, resolve to this same package.
 */
package com.brinebex.client;

import com.brinebex.client.config.ClientConfigState;
import com.brinebex.client.config.OptionsScreenButton;
import com.brinebex.client.render.AriesEntityRenderer;
import com.brinebex.client.render.AstraglomerateEntityRenderer;
import com.brinebex.client.render.AstralProbeEntityRenderer;
import com.brinebex.client.render.AstralProjectileRenderer;
import com.brinebex.client.render.AstralSlimeEntityRenderer;
import com.brinebex.client.render.AstralachneaEntityRenderer;
import com.brinebex.client.render.AstrumAureusEntityRenderer;
import com.brinebex.client.render.AtlasEntityRenderer;
import com.brinebex.client.render.AureusSpawnEntityRenderer;
import com.brinebex.client.render.BloodCrawlerEntityRenderer;
import com.brinebex.client.render.BouncySlimeEntityRenderer;
import com.brinebex.client.render.BrainOfCthulhuRenderer;
import com.brinebex.client.render.ChaosElementalEntityRenderer;
import com.brinebex.client.render.ChargerEntityRenderer;
import com.brinebex.client.render.ClingerEntityRenderer;
import com.brinebex.client.render.CorruptSlimeEntityRenderer;
import com.brinebex.client.render.CorruptorEntityRenderer;
import com.brinebex.client.render.CrimslimeEntityRenderer;
import com.brinebex.client.render.CrystalSlimeEntityRenderer;
import com.brinebex.client.render.DankCreeperRenderer;
import com.brinebex.client.render.DarkHeartRenderer;
import com.brinebex.client.render.EaterOfSoulsEntityRenderer;
import com.brinebex.client.render.EmpressOfLightRenderer;
import com.brinebex.client.render.EmpressProjectileRenderer;
import com.brinebex.client.render.EyeCreeperRenderer;
import com.brinebex.client.render.FaceMonsterEntityRenderer;
import com.brinebex.client.render.FloatyGrossEntityRenderer;
import com.brinebex.client.render.GastropodEntityRenderer;
import com.brinebex.client.render.GlomerlingEntityRenderer;
import com.brinebex.client.render.HeavenlySlimeEntityRenderer;
import com.brinebex.client.render.HerplingEntityRenderer;
import com.brinebex.client.render.HiveBlobRenderer;
import com.brinebex.client.render.HiveMindRenderer;
import com.brinebex.client.render.HiveTumorRenderer;
import com.brinebex.client.render.IchorSplatterRenderer;
import com.brinebex.client.render.IchorStickerEntityRenderer;
import com.brinebex.client.render.IlluminantBatEntityRenderer;
import com.brinebex.client.render.IlluminantSlimeEntityRenderer;
import com.brinebex.client.render.MantisEntityRenderer;
import com.brinebex.client.render.NovaEntityRenderer;
import com.brinebex.client.render.PerforatorCystRenderer;
import com.brinebex.client.render.PerforatorHiveRenderer;
import com.brinebex.client.render.PixieEntityRenderer;
import com.brinebex.client.render.PrismaticLacewingEntityRenderer;
import com.brinebex.client.render.QueenSlimeRenderer;
import com.brinebex.client.render.RainbowSlimeEntityRenderer;
import com.brinebex.client.render.ShadeNimbusRenderer;
import com.brinebex.client.render.SightseerColliderEntityRenderer;
import com.brinebex.client.render.SightseerSpitterEntityRenderer;
import com.brinebex.client.render.SlimerEntityRenderer;
import com.brinebex.client.render.SpriteProjectileRenderer;
import com.brinebex.client.render.StellarCulexEntityRenderer;
import com.brinebex.client.render.UnicornEntityRenderer;
import com.brinebex.client.render.WormBodyRenderer;
import com.brinebex.client.render.WormHeadRenderer;
import com.brinebex.client.render.WormTailRenderer;
import com.brinebex.registry.ModBlocks;
import com.brinebex.registry.ModEntities;
import com.brinebex.registry.ModScreenHandlers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_6344;
import net.minecraft.class_953;

/**
 * Implements Fabric's ClientModInitializer, so the loader calls onInitializeClient when the client
 * starts, provided the class is listed as a client entrypoint. It holds no fields, and all of its
 * work happens in that one call.
 */
public class BrineBexClient implements ClientModInitializer {

    /**
     * Every registration here is a plain call whose result is not checked, so new content only
     * needs a line in the right group. A new entity type with no EntityRendererRegistry line gets
     * no renderer from this class. A new see-through block left out of the three putBlocks lists
     * gets no layer from this method.
     */
    @Override
    public void onInitializeClient() {
        // Make non-opaque blocks render with cutout layer so they are transparent
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                ModBlocks.VILE_MUSHROOM,
                ModBlocks.VICIOUS_MUSHROOM,
                ModBlocks.DEATHWEED,
                ModBlocks.EBONSAPLING,
                ModBlocks.SHADESAPLING,
                ModBlocks.CORRUPTION_THORNS,
                ModBlocks.CRIMSON_THORNS,
                ModBlocks.CORRUPTION_ALTAR,
                ModBlocks.CRIMSON_ALTAR,
                ModBlocks.SHADOW_ORB,
                ModBlocks.CRIMSON_HEART,
                ModBlocks.EBONPLANKS_DOOR,
                ModBlocks.EBONPLANKS_TRAPDOOR,
                ModBlocks.SHADEPLANKS_DOOR,
                ModBlocks.SHADEPLANKS_TRAPDOOR,
                ModBlocks.CURSED_FIRE,
                ModBlocks.EBONCACTUS,
                ModBlocks.SHADECACTUS,
                // Pearl content
                ModBlocks.PEARLSAPLING,
                ModBlocks.PEARLCACTUS,
                ModBlocks.PEARLPLANKS_DOOR,
                ModBlocks.PEARLPLANKS_TRAPDOOR,
                ModBlocks.CRYSTAL_SHARD,
                ModBlocks.GELATIN_CRYSTAL,
                ModBlocks.ASTRAL_CACTUS,
                ModBlocks.ASTRAL_SHORT_GRASS,
                ModBlocks.MONOLITH_DOOR,
                ModBlocks.MONOLITH_TRAPDOOR,
                ModBlocks.ASTRAL_BEACON
        );
        // Leaves use the mipped cutout layer
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23579(),
                ModBlocks.EBONLEAVES,
                ModBlocks.SHADELEAVES,
                ModBlocks.PEARLLEAVES
        );
        // Translucent ice blocks
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(),
                ModBlocks.PURPLE_ICE,
                ModBlocks.RED_ICE,
                ModBlocks.PINK_ICE,
                ModBlocks.ASTRAL_ICE
        );
        // Register Hallow foliage colour provider
        HallowFoliageColors.register();

        // The renderer arguments are factories, not instances. RiftEntityRenderer::new is kept and
        // called later with a renderer context, the same context the inline lambdas below receive
        // as ctx. RiftEntityRenderer has no import, so it sits in com.brinebex.client.
        EntityRendererRegistry.register(ModEntities.RIFT, RiftEntityRenderer::new);
        // ICHOR_PROJECTILE and VILE_SPIT both use the class_953 constructor that takes only the
        // context. The lambdas further down call a class_953 constructor that also takes a float
        // and a boolean.
        EntityRendererRegistry.register(ModEntities.ICHOR_PROJECTILE, class_953::new);
        EntityRendererRegistry.register(ModEntities.VILE_SPIT, class_953::new);
        // POWDER_PROJECTILE is the only type in this method drawn by class_6344, unlike the two
        // class_953 projectiles just above it.
        EntityRendererRegistry.register(ModEntities.POWDER_PROJECTILE, class_6344::new);
        EntityRendererRegistry.register(ModEntities.FACE_MONSTER, FaceMonsterEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.BLOOD_CRAWLER, BloodCrawlerEntityRenderer::new);
        // The renderer class is picked per registration, not matched by name, so CRIMERA is drawn
        // by ChargerEntityRenderer. Changing that class changes how CRIMERA looks.
        EntityRendererRegistry.register(ModEntities.CRIMERA, ChargerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.HERPLING, HerplingEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.CRIMSLIME, CrimslimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ICHOR_STICKER, IchorStickerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.FLOATY_GROSS, FloatyGrossEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.EATER_OF_SOULS, EaterOfSoulsEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.CORRUPTOR, CorruptorEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.CORRUPT_SLIME, CorruptSlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SLIMER, SlimerEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.CLINGER, ClingerEntityRenderer::new);
        // Worm bosses are split into separate head, body and tail entity types, and each type
        // needs its own line even though the three renderer classes are shared. This method reuses
        // the same trio for eight families, from DEVOURER through LARGE_PERFORATOR.
        EntityRendererRegistry.register(ModEntities.DEVOURER_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.DEVOURER_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.DEVOURER_TAIL, WormTailRenderer::new);
        EntityRendererRegistry.register(ModEntities.WORLD_FEEDER_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.WORLD_FEEDER_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.WORLD_FEEDER_TAIL, WormTailRenderer::new);
        // EATER_OF_WORLDS gets exactly the same three renderer classes as the DEVOURER and
        // WORLD_FEEDER segments, so nothing in this method tells the three worms apart.
        EntityRendererRegistry.register(ModEntities.EATER_OF_WORLDS_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.EATER_OF_WORLDS_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.EATER_OF_WORLDS_TAIL, WormTailRenderer::new);
        EntityRendererRegistry.register(ModEntities.BRAIN_OF_CTHULHU, BrainOfCthulhuRenderer::new);
        EntityRendererRegistry.register(ModEntities.EYE_CREEPER, EyeCreeperRenderer::new);
        // Hallow mobs
        EntityRendererRegistry.register(ModEntities.PIXIE, PixieEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.UNICORN, UnicornEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.RAINBOW_SLIME, RainbowSlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.GASTROPOD, GastropodEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.PRISMATIC_LACEWING, PrismaticLacewingEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ILLUMINANT_SLIME, IlluminantSlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ILLUMINANT_BAT, IlluminantBatEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHAOS_ELEMENTAL, ChaosElementalEntityRenderer::new);
        // Hallow bosses
        EntityRendererRegistry.register(ModEntities.QUEEN_SLIME, QueenSlimeRenderer::new);
        // The slimes registered after QUEEN_SLIME each get their own renderer class rather than
        // sharing QueenSlimeRenderer.
        EntityRendererRegistry.register(ModEntities.CRYSTAL_SLIME, CrystalSlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.BOUNCY_SLIME, BouncySlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.HEAVENLY_SLIME, HeavenlySlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.EMPRESS_OF_LIGHT, EmpressOfLightRenderer::new);
        // HALLOW_PROJECTILE builds class_953 through a lambda so that it can pass 0.33f and true.
        // The diamond lets the renderer's type parameter be inferred from the entity type being
        // registered.
        EntityRendererRegistry.register(ModEntities.HALLOW_PROJECTILE, ctx -> new class_953<>(ctx, 0.33f, true));
        // EMPRESS_PROJECTILE has a dedicated renderer class instead of class_953, unlike
        // HALLOW_PROJECTILE on the line above.
        EntityRendererRegistry.register(ModEntities.EMPRESS_PROJECTILE, EmpressProjectileRenderer::new);

        // Astral mobs and bosses
        EntityRendererRegistry.register(ModEntities.ASTRAL_PROBE, AstralProbeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SIGHTSEER_COLLIDER, SightseerColliderEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SIGHTSEER_SPITTER, SightseerSpitterEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ARIES, AriesEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRAL_SLIME, AstralSlimeEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ATLAS, AtlasEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.MANTIS, MantisEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.NOVA, NovaEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRALACHNEA, AstralachneaEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRAGLOMERATE, AstraglomerateEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.GLOMERLING, GlomerlingEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.STELLAR_CULEX, StellarCulexEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRUM_AUREUS, AstrumAureusEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.AUREUS_SPAWN, AureusSpawnEntityRenderer::new);
        // ASTRUM_DEUS has two full head, body and tail sets: the plain one here and the SPLIT one
        // just below. Each of the six entity types must be registered on its own line.
        EntityRendererRegistry.register(ModEntities.ASTRUM_DEUS_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRUM_DEUS_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRUM_DEUS_TAIL, WormTailRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRUM_DEUS_SPLIT_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRUM_DEUS_SPLIT_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.ASTRUM_DEUS_SPLIT_TAIL, WormTailRenderer::new);

        // Astral projectile and evil water
        EntityRendererRegistry.register(ModEntities.ASTRAL_PROJECTILE, AstralProjectileRenderer::new);
        // EVIL_WATER uses the context-only class_953 constructor, the same form as
        // ICHOR_PROJECTILE and VILE_SPIT near the top.
        EntityRendererRegistry.register(ModEntities.EVIL_WATER,
                class_953::new);

        // Perforator bosses
        EntityRendererRegistry.register(ModEntities.PERFORATOR_CYST, PerforatorCystRenderer::new);
        // The three Perforator types in this group each have a dedicated renderer, while the
        // perforator worm segments that follow use the shared worm trio.
        EntityRendererRegistry.register(ModEntities.HIVE_TUMOR, HiveTumorRenderer::new);
        EntityRendererRegistry.register(ModEntities.PERFORATOR_HIVE, PerforatorHiveRenderer::new);

        // Perforator worm segments (large/medium/small)
        EntityRendererRegistry.register(ModEntities.SMALL_PERFORATOR_HEAD, WormHeadRenderer::new);
        // Small, medium and large perforators are nine separate entity types drawn by only three
        // renderer classes, so no size value is passed from this method.
        EntityRendererRegistry.register(ModEntities.SMALL_PERFORATOR_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.SMALL_PERFORATOR_TAIL, WormTailRenderer::new);
        EntityRendererRegistry.register(ModEntities.MEDIUM_PERFORATOR_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.MEDIUM_PERFORATOR_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.MEDIUM_PERFORATOR_TAIL, WormTailRenderer::new);
        EntityRendererRegistry.register(ModEntities.LARGE_PERFORATOR_HEAD, WormHeadRenderer::new);
        EntityRendererRegistry.register(ModEntities.LARGE_PERFORATOR_BODY, WormBodyRenderer::new);
        EntityRendererRegistry.register(ModEntities.LARGE_PERFORATOR_TAIL, WormTailRenderer::new);

        // Hive Mind + Hive Blob
        EntityRendererRegistry.register(ModEntities.HIVE_MIND, HiveMindRenderer::new);
        // HIVE_BLOB is registered with its own renderer, separate from HIVE_MIND's, so the two can
        // be changed independently.
        EntityRendererRegistry.register(ModEntities.HIVE_BLOB, HiveBlobRenderer::new);

        EntityRendererRegistry.register(ModEntities.DANK_CREEPER, DankCreeperRenderer::new);

        EntityRendererRegistry.register(ModEntities.DARK_HEART, DarkHeartRenderer::new);
        EntityRendererRegistry.register(ModEntities.SHADE_NIMBUS, ShadeNimbusRenderer::new);
        // Projectiles
        EntityRendererRegistry.register(ModEntities.ICHOR_SPLATTER, IchorSplatterRenderer::new);
        // These projectile lambdas differ only in the float, and all pass true. BLOOD_GEYSER
        // passes 0.4f, FALLING_ICHOR 0.45f and STICKY_BOMB 1.0f, while HALLOW_PROJECTILE passed
        // 0.33f earlier.
        EntityRendererRegistry.register(ModEntities.BLOOD_GEYSER, ctx ->
                new class_953<>(ctx, 0.4f, true));
        EntityRendererRegistry.register(ModEntities.FALLING_ICHOR, ctx ->
                new class_953<>(ctx, 0.45f, true));
        // STICKY_BOMB passes 1.0f, the largest float given to class_953 in this method, about
        // three times HALLOW_PROJECTILE's 0.33f.
        EntityRendererRegistry.register(ModEntities.STICKY_BOMB, ctx ->
                new class_953<>(ctx, 1.0f, true));
        // Sprite-based projectiles for Ichor Blob & Shade
        EntityRendererRegistry.register(ModEntities.ICHOR_BLOB, ctx ->
                new SpriteProjectileRenderer<>(ctx,
                        class_2960.method_60655("brinebex", "textures/entity/ichor_blob.png"),
                        0.6f));
        // The texture id is only a path under the "brinebex" namespace and is not checked at
        // registration, so a misspelled path shows up only when the entity is drawn. The float
        // after it is 0.6 for ICHOR_BLOB and 0.7 here.
        EntityRendererRegistry.register(ModEntities.SHADE, ctx ->
                new SpriteProjectileRenderer<>(ctx,
                        class_2960.method_60655("brinebex", "textures/entity/shade.png"),
                        0.7f));

        // ── Screen registrations ─────────────────────────────────────────────
        class_3929.method_17542(
                ModScreenHandlers.ALTAR, AltarScreen::new);

        // ── Client-side handlers ───────────────────────────────────────────────
        BiomeMusicHandler.init();
        // The handlers start only after every block layer, renderer factory and the ALTAR screen
        // link above have been set. Each one is a static init call made once from here.
        UnknownEffectHandler.init();
        // UnknownScreenEffect, like the other handlers, is reached without an import, so it is a
        // class of this same package.
        UnknownScreenEffect.init();
        // AstralVisionRenderer is started here as a handler through init, not registered with
        // EntityRendererRegistry like the entity renderers above.
        AstralVisionRenderer.init();

        // ClientConfigState and OptionsScreenButton come from the config subpackage. They are the
        // last two calls, made after the handlers of this package.
        ClientConfigState.init();
        OptionsScreenButton.init();
    }
}
