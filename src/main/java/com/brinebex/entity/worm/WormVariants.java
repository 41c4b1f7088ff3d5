/*
 * Translates between a WormType and the three entity types that make up a worm of that type: head,
 * body and tail. The three forward lookups are switch expressions over the enum. fromEntityType
 * reverses any of them by comparing the given entity type against each registered part in turn.
 * All members are static, and the class cannot be instantiated.
 */
package com.brinebex.entity.worm;

import com.brinebex.registry.ModEntities;

import net.minecraft.class_1299;

/**
 * Maps a {@link WormType} to its head, body and tail entity types, and back.
 */
public final class WormVariants {

    /**
     * The switch has no default, so it must list every WormType constant, and adding a constant
     * without a case here stops the build. Heads are typed as WormHeadEntity, while body and tail
     * share WormSegmentEntity.
     */
    public static class_1299<WormHeadEntity> headType(WormType type) {
        return switch (type) {
            case DEVOURER -> ModEntities.DEVOURER_HEAD;
            case WORLD_FEEDER -> ModEntities.WORLD_FEEDER_HEAD;
            case EATER_OF_WORLDS -> ModEntities.EATER_OF_WORLDS_HEAD;
            case ASTRUM_DEUS -> ModEntities.ASTRUM_DEUS_HEAD;
            case ASTRUM_DEUS_SPLIT -> ModEntities.ASTRUM_DEUS_SPLIT_HEAD;
            case SMALL_PERFORATOR -> ModEntities.SMALL_PERFORATOR_HEAD;
            case MEDIUM_PERFORATOR -> ModEntities.MEDIUM_PERFORATOR_HEAD;
            case LARGE_PERFORATOR -> ModEntities.LARGE_PERFORATOR_HEAD;
        };
    }

    /**
     * Each worm type has its own body entity, so Astrum Deus and its split variant resolve to
     * different entries here even though they share one boss-bar group.
     */
    public static class_1299<WormSegmentEntity> bodyType(WormType type) {
        return switch (type) {
            case DEVOURER -> ModEntities.DEVOURER_BODY;
            case WORLD_FEEDER -> ModEntities.WORLD_FEEDER_BODY;
            case EATER_OF_WORLDS -> ModEntities.EATER_OF_WORLDS_BODY;
            case ASTRUM_DEUS -> ModEntities.ASTRUM_DEUS_BODY;
            case ASTRUM_DEUS_SPLIT -> ModEntities.ASTRUM_DEUS_SPLIT_BODY;
            case SMALL_PERFORATOR -> ModEntities.SMALL_PERFORATOR_BODY;
            case MEDIUM_PERFORATOR -> ModEntities.MEDIUM_PERFORATOR_BODY;
            case LARGE_PERFORATOR -> ModEntities.LARGE_PERFORATOR_BODY;
        };
    }

    /**
     * This has the same exhaustive shape as headType and bodyType, and all three switches must
     * stay in step so that fromEntityType can map every part back.
     */
    public static class_1299<WormSegmentEntity> tailType(WormType type) {
        return switch (type) {
            case DEVOURER -> ModEntities.DEVOURER_TAIL;
            case WORLD_FEEDER -> ModEntities.WORLD_FEEDER_TAIL;
            case EATER_OF_WORLDS -> ModEntities.EATER_OF_WORLDS_TAIL;
            case ASTRUM_DEUS -> ModEntities.ASTRUM_DEUS_TAIL;
            case ASTRUM_DEUS_SPLIT -> ModEntities.ASTRUM_DEUS_SPLIT_TAIL;
            case SMALL_PERFORATOR -> ModEntities.SMALL_PERFORATOR_TAIL;
            case MEDIUM_PERFORATOR -> ModEntities.MEDIUM_PERFORATOR_TAIL;
            case LARGE_PERFORATOR -> ModEntities.LARGE_PERFORATOR_TAIL;
        };
    }

    /** Recovers the {@link WormType} a worm part belongs to from its entity type. */
    public static WormType fromEntityType(class_1299<?> type) {
        // Comparison is by reference, so only the exact registered type matches. Devourer parts
        // have no check of their own and reach the final return.
        if (type == ModEntities.WORLD_FEEDER_HEAD
                || type == ModEntities.WORLD_FEEDER_BODY
                || type == ModEntities.WORLD_FEEDER_TAIL) return WormType.WORLD_FEEDER;
        if (type == ModEntities.EATER_OF_WORLDS_HEAD
                || type == ModEntities.EATER_OF_WORLDS_BODY
                || type == ModEntities.EATER_OF_WORLDS_TAIL) return WormType.EATER_OF_WORLDS;
        if (type == ModEntities.ASTRUM_DEUS_HEAD
                || type == ModEntities.ASTRUM_DEUS_BODY
                || type == ModEntities.ASTRUM_DEUS_TAIL) return WormType.ASTRUM_DEUS;
        if (type == ModEntities.ASTRUM_DEUS_SPLIT_HEAD
                || type == ModEntities.ASTRUM_DEUS_SPLIT_BODY
                || type == ModEntities.ASTRUM_DEUS_SPLIT_TAIL) return WormType.ASTRUM_DEUS_SPLIT;
        if (type == ModEntities.SMALL_PERFORATOR_HEAD
                || type == ModEntities.SMALL_PERFORATOR_BODY
                || type == ModEntities.SMALL_PERFORATOR_TAIL) return WormType.SMALL_PERFORATOR;
        if (type == ModEntities.MEDIUM_PERFORATOR_HEAD
                || type == ModEntities.MEDIUM_PERFORATOR_BODY
                || type == ModEntities.MEDIUM_PERFORATOR_TAIL) return WormType.MEDIUM_PERFORATOR;
        if (type == ModEntities.LARGE_PERFORATOR_HEAD
                || type == ModEntities.LARGE_PERFORATOR_BODY
                || type == ModEntities.LARGE_PERFORATOR_TAIL) return WormType.LARGE_PERFORATOR;
        // Devourer parts and any entity type not listed above, including non-worm types, all land
        // here, so an unknown type reads as DEVOURER rather than failing.
        return WormType.DEVOURER;
    }

    private WormVariants() {}
}
