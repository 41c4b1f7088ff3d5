/*
 * Five shared armor-material constants, each built once during class initialization. Each takes a
 * durability int, a four-entry map keyed by class_8051 values, an int, a class_3417 field, two
 * floats, a repair tag from ModTags and an asset key from ModEquipmentAssets. The durability ints
 * are public compile-time constants, so other code can read them without running this class's
 * initializer.
 */
package com.brinebex.item.material;

import com.brinebex.registry.ModTags;

import java.util.Map;

import net.minecraft.class_1741;
import net.minecraft.class_3417;
import net.minecraft.class_8051;

public final class ModArmorMaterials {

    private ModArmorMaterials() {
    }

    /**
     * Declaration order is not value order: TITAN_HEART_DURABILITY, 47, sits between HALLOWED at
     * 44 and ASTRAL at 52.
     */
    public static final int SHADOW_DURABILITY = 33;
    public static final int CRIMSON_DURABILITY = 37;
    public static final int HALLOWED_DURABILITY = 44;
    public static final int ASTRAL_DURABILITY = 52;
    public static final int TITAN_HEART_DURABILITY = 47;

    /**
     * Map.of throws during class initialization on a duplicate or null key, so each of the four
     * class_8051 keys must appear once. SHADOW and CRIMSON share the values 3, 8, 6, 3 (sum 20),
     * and their numbers differ only in the int after the map (12 vs 15) and the two floats.
     */
    public static final class_1741 SHADOW = new class_1741(
            SHADOW_DURABILITY,
            Map.of(
                    class_8051.field_41934, 3,
                    class_8051.field_41935, 8,
                    class_8051.field_41936, 6,
                    class_8051.field_41937, 3),
            12,
            class_3417.field_21866,
            2.0f,
            0.0f,
            ModTags.REPAIRS_DEMONITE,
            ModEquipmentAssets.SHADOW);

    public static final class_1741 CRIMSON = new class_1741(
            CRIMSON_DURABILITY,
            Map.of(
                    class_8051.field_41934, 3,
                    class_8051.field_41935, 8,
                    class_8051.field_41936, 6,
                    class_8051.field_41937, 3),
            15,
            class_3417.field_21866,
            3.0f,
            0.1f,
            ModTags.REPAIRS_CRIMTANE,
            ModEquipmentAssets.CRIMSON);

    public static final class_1741 HALLOWED = new class_1741(
            HALLOWED_DURABILITY,
            Map.of(
                    class_8051.field_41934, 4,
                    class_8051.field_41935, 9,
                    class_8051.field_41936, 7,
                    class_8051.field_41937, 4),
            18,
            class_3417.field_21866,
            4.5f,
            0.15f,
            ModTags.REPAIRS_HALLOWED,
            ModEquipmentAssets.HALLOWED);

    public static final class_1741 ASTRAL = new class_1741(
            ASTRAL_DURABILITY,
            Map.of(
                    class_8051.field_41934, 5,
                    class_8051.field_41935, 10,
                    class_8051.field_41936, 8,
                    class_8051.field_41937, 5),
            20,
            class_3417.field_21866,
            6.0f,
            0.2f,
            ModTags.REPAIRS_ASTRAL,
            ModEquipmentAssets.ASTRAL);

    /**
     * TITAN_HEART repairs with the same tag as ASTRAL, so anything matched by REPAIRS_ASTRAL mends
     * both. Its map sums to 25, between HALLOWED's 24 and ASTRAL's 28.
     */
    public static final class_1741 TITAN_HEART = new class_1741(
            TITAN_HEART_DURABILITY,
            Map.of(
                    class_8051.field_41934, 4,
                    class_8051.field_41935, 10,
                    class_8051.field_41936, 7,
                    class_8051.field_41937, 4),
            19,
            class_3417.field_21866,
            5.0f,
            0.17f,
            ModTags.REPAIRS_ASTRAL,
            ModEquipmentAssets.TITAN_HEART);
}
