/*
 * Registers a Brigadier command tree named "brinebex" through Fabric's
 * CommandRegistrationCallback, with branches that report on or change the spread. The config
 * branch edits a copy of the active config, hands it to ConfigManager.apply, and then prints the
 * stored result through showConfig. "mass" walks every world from method_3738 and tallies each
 * WorldEvil's chunks from its EvilWorldState. "debug" reads only the source's own world and
 * compares the mod's forced-chunk list with that world's method_17984 set. No state is kept
 * between calls: each handler reads fresh values and returns 1.
 */
package com.brinebex.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.config.BrineBexConfig;
import com.brinebex.world.EvilFeatures;
import com.brinebex.world.EvilWorldState;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * /brinebex debug -> what the frontier system is actually holding.
 * /brinebex mass  -> how much of the world each evil owns.
 *
 * If the spread stalls, this is where you find out why: whether chunks were
 * ever actually force-loaded, and whether the world agrees with the request.
 */
public final class BrineBexDebugCommand {

    /**
     * Registers /brinebex with three branches. "debug" and "config" need permission level 2,
     * while "mass" has no requires() and any command source can run it.
     */
    public static void init() {
        // init only adds a listener; the tree itself is built inside the callback each time the
        // event fires.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("brinebex")
                        .then(class_2170.method_9247("debug")
                                .requires(s -> s.method_9259(2))
                                .executes(BrineBexDebugCommand::report))
                        .then(class_2170.method_9247("mass").executes(BrineBexDebugCommand::mass))
                        .then(configNode())));
    }

    /**
     * Both a bare "config" and "config show" run showConfig. Brigadier rejects out-of-range
     * numbers before set runs, so each setter sees a value inside its range. The cap range starts
     * at UNLIMITED, so that sentinel is itself valid input.
     */
    private static LiteralArgumentBuilder<class_2168> configNode() {
        return class_2170.method_9247("config")
                .requires(s -> s.method_9259(2))
                // the server's permission system decides who gets to rewrite the evil
                .executes(BrineBexDebugCommand::showConfig)
                .then(class_2170.method_9247("show").executes(BrineBexDebugCommand::showConfig))
                .then(class_2170.method_9247("cap")
                        .then(class_2170.method_9244("chunks", IntegerArgumentType.integer(BrineBexConfig.UNLIMITED, BrineBexConfig.MAX_LIMIT))
                                .executes(ctx -> set(ctx, c -> c.forcedChunkLimit = IntegerArgumentType.getInteger(ctx, "chunks")))))
                .then(class_2170.method_9247("perCycle")
                        .then(class_2170.method_9244("chunks", IntegerArgumentType.integer(1, BrineBexConfig.MAX_CHUNKS_PER_CYCLE))
                                .executes(ctx -> set(ctx, c -> c.chunksPerCycle = IntegerArgumentType.getInteger(ctx, "chunks")))))
                .then(class_2170.method_9247("autoThrottle")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(ctx -> set(ctx, c -> c.autoThrottle = BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("lagThreshold")
                        .then(class_2170.method_9244("millis", IntegerArgumentType.integer(BrineBexConfig.MIN_LAG_THRESHOLD_MS, BrineBexConfig.MAX_LAG_THRESHOLD_MS))
                                .executes(ctx -> set(ctx, c -> c.lagThresholdMillis = IntegerArgumentType.getInteger(ctx, "millis")))))
                .then(class_2170.method_9247("offlineSpread")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(ctx -> set(ctx, c -> c.offlineSpread = BoolArgumentType.getBool(ctx, "enabled")))))
                .then(class_2170.method_9247("crossConversion")
                        .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                                .executes(ctx -> set(ctx, c -> c.crossConversion = BoolArgumentType.getBool(ctx, "enabled")))));
    }

    /** Every way of changing the rules funnels through ConfigManager.apply,
     *  exactly like the in-game GUI, so the values are clamped, saved and
     *  broadcast the same way no matter where the change came from. */
    private static int set(CommandContext<class_2168> ctx,
                           Consumer<BrineBexConfig> change) {
        // Edit a copy, never the live instance. apply reads active.spreadRate as the old value
        // before copying over it, so editing active in place would make that comparison see no
        // change, and the unclamped value would already be live.
        BrineBexConfig edited = ConfigManager.active().copy();
        // Each lambda sets exactly one field; every other field keeps the value copied from the
        // active config.
        change.accept(edited);
        ConfigManager.apply(ctx.getSource().method_9211(), edited);
        // showConfig reads ConfigManager.active() again after apply, so the echo shows the
        // clamped, stored values rather than the raw argument.
        return showConfig(ctx);
    }

    private static int showConfig(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        BrineBexConfig config = ConfigManager.active();
        // Uses the effective limit for the source's own world, which is compared below with the
        // configured cap.
        int effective = EvilFeatures.effectiveLimit(source.method_9225());

        source.method_9226(() -> class_2561.method_43470("§5[World Evils] spread settings"), false);
        source.method_9226(() -> class_2561.method_43470("  offline spread: " + config.offlineSpread), false);
        source.method_9226(() -> class_2561.method_43470("  chunk cap: " + describeCap(config.forcedChunkLimit)), false);
        // The throttle tag appears whenever the two values differ. For example, with a cap of 200
        // and 50 in force, this prints "50 §e(auto-throttled)".
        source.method_9226(() -> class_2561.method_43470("  in force right now: " + describeCap(effective)
                + (effective == config.forcedChunkLimit ? "" : " §e(auto-throttled)")), false);
        source.method_9226(() -> class_2561.method_43470("  chunks claimed per second: " + config.chunksPerCycle), false);
        source.method_9226(() -> class_2561.method_43470("  auto-throttle: " + config.autoThrottle
                + " above " + config.lagThresholdMillis + " ms/tick"), false);
        source.method_9226(() -> class_2561.method_43470("  cross-conversion: " + config.crossConversion
                + (config.crossConversion ? " §e(the three biomes eat each other)" : "")), false);
        // Formatted with one decimal, so 12.345 prints as "12.3".
        source.method_9226(() -> class_2561.method_43470(
                String.format("  server mean tick: %.1f ms", source.method_9211().method_54832())), false);
        // Returns the Brigadier success count; every handler here returns 1.
        return 1;
    }

    private static String describeCap(int cap) {
        // The UNLIMITED sentinel prints as a word; any other value prints as its number.
        return cap == BrineBexConfig.UNLIMITED ? "unlimited" : String.valueOf(cap);
    }

    private static int mass(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        // These arrays are parallel and indexed by ordinal, so slot i always belongs to all[i].
        WorldEvil[] all = WorldEvil.values();
        long[] columns = new long[all.length];
        int[] chunks = new int[all.length];
        int turning = 0;

        // Unlike report, this sums over every world, not just the one the source is in.
        for (class_3218 world : source.method_9211().method_3738()) {
            EvilWorldState state = EvilWorldState.get(world);
            for (Long2ByteMap.Entry entry : state.getEvilChunks().long2ByteEntrySet()) {
                // floorMod keeps the index in range even for negative or oversized bytes. With the
                // four constants required by colour's switch, a byte of -1 maps to index 3 and a
                // byte of 5 maps to index 1.
                WorldEvil evil = all[
                        Math.floorMod(entry.getByteValue(), all.length)];
                // Each chunk adds exactly 256 columns, so columns is always chunks times 256, and
                // the percentages below equal each evil's share of chunks.
                chunks[evil.ordinal()]++;
                // every converted chunk counts as its 16x16 columns
                columns[evil.ordinal()] += 256L;
            }
            // half-turned chunks don't count; turning fully is what buys the column
            turning += state.getInfectedChunkKeys().length;
        }

        long total = 0;
        for (long m : columns) total += m;

        source.method_9226(() -> class_2561.method_43470("§5[World Evils] infection mass §7(converted columns)"), false);
        // total is zero only when no world has any evil chunk. Chunks that are only turning still
        // produce this message, and the early return skips the turning line.
        if (total == 0) {
            source.method_9226(() -> class_2561.method_43470("  §7nothing has turned yet - this world is clean"), false);
            return 1;
        }

        // Collects one segment per evil with non-zero mass, separated by "§7, ".
        StringBuilder share = new StringBuilder();
        for (WorldEvil evil : all) {
            long mine = columns[evil.ordinal()];
            // Evils with zero mass are left out of both the per-evil lines and the share line.
            if (mine == 0) continue;
            int count = chunks[evil.ordinal()];
            // Example: 2 chunks of one evil and 6 of another give 512 and 1536 columns out of
            // 2048, which is 25.0% and 75.0%.
            double percent = 100.0 * mine / total;
            // mine and count are effectively final, so the lambda can capture them. A count of
            // exactly 1 drops the plural "s".
            source.method_9226(() -> class_2561.method_43470(String.format("  %s%s mass: %,d §7(%,d chunk%s)",
                    colour(evil), name(evil), mine, count, count == 1 ? "" : "s")), false);
            if (share.length() > 0) share.append("§7, ");
            // The share line uses the raw id from method_15434, while the mass line above uses
            // name()'s capitalised form.
            share.append(String.format("%s%.1f%% %s", colour(evil), percent, evil.method_15434()));
        }

        // total was reassigned in the summing loop, so the lambda needs this effectively final
        // copy; pending below exists for the same reason.
        long shown = total;
        source.method_9226(() -> class_2561.method_43470(String.format("  §7Total mass: %,d", shown)), false);
        source.method_9226(() -> class_2561.method_43470("  §7Infection %: " + share), false);

        if (turning > 0) {
            int pending = turning;
            source.method_9226(() -> class_2561.method_43470(String.format(
                    "  §8+ %,d chunk%s still turning, not counted yet",
                    pending, pending == 1 ? "" : "s")), false);
        }
        return 1;
    }

    /**
     * This switch expression has no default, so it compiles only while every WorldEvil constant
     * has a case. Adding an evil means adding a colour here.
     */
    private static String colour(WorldEvil evil) {
        return switch (evil) {
            case CORRUPTION -> "§5";
            case CRIMSON -> "§c";
            case HALLOW -> "§d";
            case ASTRAL -> "§b";
        };
    }

    private static String name(WorldEvil evil) {
        String id = evil.method_15434();
        // Upper-cases only the first character. An empty id would throw at charAt(0).
        return Character.toUpperCase(id.charAt(0)) + id.substring(1);
    }

    /**
     * Reads only the world of the command source, so the numbers differ per dimension.
     */
    private static int report(CommandContext<class_2168> ctx) {
        class_2168 source = ctx.getSource();
        class_3218 world = source.method_9225();
        EvilWorldState state = EvilWorldState.get(world);

        int evilChunks = state.getEvilChunks().size();
        long[] infected = state.getInfectedChunkKeys();
        long[] ourForced = state.getForcedChunks();
        // This counts every chunk the world has forced, including ones this mod never asked for,
        // so it can exceed ourForced.length.
        int worldForced = world.method_17984().size();

        // the exact cell under your feet, so you can walk up to it and look
        class_2338 standing = class_2338.method_49638(source.method_9222());
        // The chunk is derived from the block position, so any spot inside a chunk reports the
        // same pair.
        class_1923 here = new class_1923(standing);

        source.method_9226(() -> class_2561.method_43470("§5[World Evils] spread state"), false);
        source.method_9226(() -> class_2561.method_43470("  biome-flipped chunks: " + evilChunks), false);
        source.method_9226(() -> class_2561.method_43470("  chunks with infected blocks: " + infected.length), false);
        source.method_9226(() -> class_2561.method_43470("  frontier chunks we force-loaded: " + ourForced.length
                + " (cap " + describeCap(EvilFeatures.effectiveLimit(world)) + ")"), false);
        source.method_9226(() -> class_2561.method_43470("  chunks the world reports forced: " + worldForced), false);
        source.method_9226(() -> class_2561.method_43470("  you are in chunk: " + here.field_9181 + ", " + here.field_9180), false);

        // the diagnosis, so you don't have to reason about it yourself
        if (infected.length == 0 && evilChunks == 0) {
            // The diagnosis branches are checked in order and the first match wins. This one needs
            // both counts to be zero.
            source.method_9226(() -> class_2561.method_43470("  §c-> nothing is tracked; no blocks have converted yet"), false);
        } else if (ourForced.length == 0) {
            // Reached only when something is tracked but the state's forced list is empty.
            source.method_9226(() -> class_2561.method_43470("  §c-> tracked, but no frontier was force-loaded"), false);
        } else if (worldForced < ourForced.length) {
            // This compares counts only. Which particular chunks are live is shown per chunk by
            // the list below.
            source.method_9226(() -> class_2561.method_43470("  §c-> we asked for more chunks than the world actually forced"), false);
        } else {
            source.method_9226(() -> class_2561.method_43470("  §a-> frontier is force-loaded; spread should be running"), false);
        }

        // show a few forced chunks so you can find them in F3 with your own eyes
        int show = Math.min(6, ourForced.length);
        // Lists at most the first six entries: 10 forced chunks show 6, and 0 skips the loop
        // entirely.
        for (int i = 0; i < show; i++) {
            long key = ourForced[i];
            // The long key is unpacked with method_8325 and method_8332 into the two coordinates
            // that are printed.
            int cx = class_1923.method_8325(key);
            int cz = class_1923.method_8332(key);
            // Checks the same long key against the world's set, which marks each listed chunk live
            // or not.
            boolean live = world.method_17984().contains(key);
            source.method_9226(() -> class_2561.method_43470("    forced chunk " + cx + ", " + cz
                    + (live ? " §a[live]" : " §c[NOT live]")), false);
        }
        return 1;
    }

    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private BrineBexDebugCommand() {}
}
