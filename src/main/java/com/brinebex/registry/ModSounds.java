/*
 * Builds one identifier per music track under brinebex with a music. path prefix, then creates and
 * registers a sound event for each, using that identifier both as the registry key and as the
 * event's own id. Static fields initialize in textual order, so each id constant is set before the
 * sound field that passes it to register. The empty init lets startup code force this
 * initialization.
 */
package com.brinebex.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Custom mod sounds.
 */
public final class ModSounds {
    private ModSounds() {}

    /**
     * The ID constants must stay above the MUSIC_ fields: a MUSIC_ field moved above its id would
     * read it before it is set and pass null to register.
     */
    public static final class_2960 BRAMBLE_ID        = class_2960.method_60655("brinebex", "music.bramble");
    public static final class_2960 BURROW_ID         = class_2960.method_60655("brinebex", "music.burrow");
    public static final class_2960 ATRIUM_ID         = class_2960.method_60655("brinebex", "music.atrium");
    public static final class_2960 PRISM_ID          = class_2960.method_60655("brinebex", "music.prism");
    public static final class_2960 GLIMMER_ID       = class_2960.method_60655("brinebex", "music.glimmer");
    public static final class_2960 WORM_ID           = class_2960.method_60655("brinebex", "music.worm");
    public static final class_2960 BRAIN_ID          = class_2960.method_60655("brinebex", "music.brain");
    public static final class_2960 QUEEN_SLIME_ID    = class_2960.method_60655("brinebex", "music.queen_slime");
    public static final class_2960 EMPRESS_ID        = class_2960.method_60655("brinebex", "music.empress");
    public static final class_2960 STARFALL_ID       = class_2960.method_60655("brinebex", "music.starfall");
    public static final class_2960 SLAG_ID           = class_2960.method_60655("brinebex", "music.slag");
    public static final class_2960 AUREUS_ID         = class_2960.method_60655("brinebex", "music.aureus");
    public static final class_2960 DEUS_ID           = class_2960.method_60655("brinebex", "music.deus");
    public static final class_2960 PERFORATORS_ID    = class_2960.method_60655("brinebex", "music.perforators");
    public static final class_2960 HIVE_ID           = class_2960.method_60655("brinebex", "music.hive");

    public static final class_3414 MUSIC_BRAMBLE        = register(BRAMBLE_ID);
    public static final class_3414 MUSIC_BURROW         = register(BURROW_ID);
    public static final class_3414 MUSIC_ATRIUM         = register(ATRIUM_ID);
    public static final class_3414 MUSIC_PRISM          = register(PRISM_ID);
    public static final class_3414 MUSIC_GLIMMER        = register(GLIMMER_ID);
    public static final class_3414 MUSIC_WORM           = register(WORM_ID);
    public static final class_3414 MUSIC_BRAIN          = register(BRAIN_ID);
    public static final class_3414 MUSIC_QUEEN_SLIME    = register(QUEEN_SLIME_ID);
    public static final class_3414 MUSIC_EMPRESS        = register(EMPRESS_ID);
    public static final class_3414 MUSIC_STARFALL      = register(STARFALL_ID);
    public static final class_3414 MUSIC_SLAG          = register(SLAG_ID);
    public static final class_3414 MUSIC_AUREUS        = register(AUREUS_ID);
    public static final class_3414 MUSIC_DEUS          = register(DEUS_ID);
    public static final class_3414 MUSIC_PERFORATORS   = register(PERFORATORS_ID);
    public static final class_3414 MUSIC_HIVE          = register(HIVE_ID);

    /**
     * Creates the event from the id with class_3414.method_47908 and registers it under that same
     * id, so the registry key and the event's id cannot differ; the returned event is what each
     * MUSIC_ field stores.
     */
    private static class_3414 register(class_2960 id) {
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Calling this forces the class to initialize, which is when all fifteen tracks are
     * registered.
     */
    public static void init() {}
}
