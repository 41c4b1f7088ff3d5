package com.brinebex.config;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The handful of custom packets that keep the live, authoritative
 * {@link BrineBexConfig} in sync between a server and its connected clients.
 *
 * Each payload has an explicit codec, so fields can only ever be added
 * deliberately, always at the end.
 */
public final class ConfigPayloads {

    /** Server -> client, sent on join and again to every connected player
     *  whenever the config is applied. */
    public record Sync(BrineBexConfig config, boolean canEdit, int forcedChunks, int evilChunks, float meanTickMillis) implements class_8710 {
        public static final class_8710.class_9154<Sync> ID =
                new class_8710.class_9154<>(class_2960.method_60655("brinebex", "config_sync"));

        /**
         * The writer and reader must match field for field: config, boolean, the two ints, then
         * the float.
         */
        public static final class_9139<class_9129, Sync> CODEC =
                class_8710.method_56484((payload, buf) -> {
                    payload.config().write(buf);
                    buf.method_52964(payload.canEdit());
                    // new fields always go at the END
                    buf.method_10804(payload.forcedChunks());
                    buf.method_10804(payload.evilChunks());
                    // measured on the server, so every client sees the same number
                    buf.method_52941(payload.meanTickMillis());
                }, buf -> new Sync(BrineBexConfig.read(buf), buf.readBoolean(),
                        buf.method_10816(), buf.method_10816(), buf.readFloat()));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /** Client -> server: the client's next full, proposed config. The server
     *  always re-validates (clamps) each field itself rather than trusting a
     *  client's arithmetic, and re-broadcasts as {@link Sync} so every other
     *  client's open GUI catches up too. */
    public record Update(BrineBexConfig config) implements class_8710 {
        public static final class_8710.class_9154<Update> ID =
                new class_8710.class_9154<>(class_2960.method_60655("brinebex", "config_update"));

        /**
         * The body is only the config, using the same write/read as Sync's leading field.
         */
        public static final class_9139<class_9129, Update> CODEC =
                class_8710.method_56484((payload, buf) -> payload.config().write(buf),
                        buf -> new Update(BrineBexConfig.read(buf)));

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    /** Client -> server: "what's the current config?" - answered with a {@link Sync}. */
    public record Request() implements class_8710 {
        public static final class_8710.class_9154<Request> ID =
                new class_8710.class_9154<>(class_2960.method_60655("brinebex", "config_request"));

        /**
         * The body is empty; the payload id alone carries the request.
         */
        public static final class_9139<class_9129, Request> CODEC =
                class_8710.method_56484((payload, buf) -> {}, buf -> new Request());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }

    private ConfigPayloads() {}
}
