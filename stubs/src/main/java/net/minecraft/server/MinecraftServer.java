package net.minecraft.server;

/* Stand-in for Minecraft's MinecraftServer: the three worlds, the players, the commands and the tick. */

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1845;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.class_9383;
import standin.Brewing;
import standin.LootTableStore;
import standin.RegistryManager;

public class MinecraftServer {
    private static final int TICK_TIME_SAMPLES = 100;

    private final class_2170.class_5364 environment;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_2989 advancementLoader = new class_2989();
    private class_1863 recipeManager;
    private final long[] tickTimes = new long[TICK_TIME_SAMPLES];
    private class_2170 commandManager;
    private final class_9383.class_9385 reloadableRegistries;
    private final class_1845 brewingRecipeRegistry;
    private int ticks;
    private GameProfile hostProfile;

    /** A server of the given kind (dedicated or integrated) with the overworld, the nether and the end of the world seed. */
    public MinecraftServer(class_2170.class_5364 environment, long seed) {
        this.environment = environment;
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key, seed));
        }
        // As the game loads its data packs: the loot tables (Fabric's MODIFY fires for each), then the brewing recipes.
        this.reloadableRegistries = new class_9383.class_9385(new LootTableStore(RegistryManager.INSTANCE));
        this.brewingRecipeRegistry = Brewing.create();
    }

    /** Builds the command manager, which fires the command registration event. */
    public void loadCommands() {
        commandManager = new class_2170(environment, new class_7157() { });
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    /** getWorld */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getRegistryManager: the host's dynamic registries (shared with the worlds). */
    public class_5455 method_30611() {
        return RegistryManager.INSTANCE;
    }

    /** getCommandManager */
    public class_2170 method_3734() {
        return commandManager;
    }

    /** getAdvancementLoader */
    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** getRecipeManager: the recipes of data/<ns>/recipe on the class path, loaded the first time. */
    public synchronized class_1863 method_3772() {
        if (recipeManager == null) {
            recipeManager = new class_1863();
        }
        return recipeManager;
    }

    /** getReloadableRegistries: the loot tables built at start. */
    public class_9383.class_9385 method_58576() {
        return reloadableRegistries;
    }

    /** getBrewingRecipeRegistry: the brewing recipes built at start (Fabric's BUILD event fired). */
    public class_1845 method_59777() {
        return brewingRecipeRegistry;
    }

    /** getCommandSource: the console, at permission level 4, in the overworld; feedback is printed. */
    public class_2168 method_3739() {
        return new class_2168(text -> System.out.println(text.getString()), new class_243(0.0, 64.0, 0.0),
                method_30002(), 4, this);
    }

    /** getTicks */
    public int method_3780() {
        return ticks;
    }

    /** getAverageTickTime, in milliseconds, over the last 100 ticks. */
    public float method_54832() {
        int samples = Math.min(ticks, TICK_TIME_SAMPLES);
        if (samples == 0) {
            return 0.0F;
        }
        long total = 0;
        for (int i = 0; i < samples; i++) {
            total += tickTimes[i];
        }
        return (float) total / samples / 1_000_000.0F;
    }

    /** isSingleplayer: only the integrated server of a client is. */
    public boolean method_3724() {
        return environment == class_2170.class_5364.field_25421;
    }

    /** isHost: whether the profile is the singleplayer host (the client's player on an integrated server). */
    public boolean method_19466(GameProfile profile) {
        return hostProfile != null && hostProfile.getId().equals(profile.getId());
    }

    /** Host entry: the integrated server's host, the player of the client that opened it. */
    public void setHostProfile(GameProfile profile) {
        this.hostProfile = profile;
    }

    /** tick: START_SERVER_TICK, every world, END_SERVER_TICK; the time taken feeds the mean tick time. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        long start = System.nanoTime();
        ticks++;
        // The payloads clients sent since the last tick are handled first, as the game runs its queued tasks.
        standin.Connection.receiveOnServer(this);
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        method_3813(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        tickTimes[(ticks - 1) % TICK_TIME_SAMPLES] = System.nanoTime() - start;
    }

    /** tickWorlds: each world's tick, then END_WORLD_TICK for it. */
    public void method_3813(BooleanSupplier shouldKeepTicking) {
        for (class_3218 world : worlds.values()) {
            world.method_18765(shouldKeepTicking);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
    }

    /** shutdown: SERVER_STOPPING, then SERVER_STOPPED. */
    public void method_3782() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
