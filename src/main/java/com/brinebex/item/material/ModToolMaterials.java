/*
 * Fifteen shared class_9886 tool-material constants, each taking a class_3481 tag field, an int,
 * two floats, an int and a repair tag from ModTags. DEMONITE_BLADE, CRIMTANE_BLADE and STARLIGHT
 * are the three that pass field_49926, and the rest pass field_49925. Each constant is one
 * instance, so editing it changes the values seen by all code that reads that field.
 */
package com.brinebex.item.material;

import com.brinebex.registry.ModTags;

import net.minecraft.class_3481;
import net.minecraft.class_9886;

public final class ModToolMaterials {

    private ModToolMaterials() {
    }

    /**
     * DEMONITE_BLADE and CRIMTANE_BLADE carry identical numbers (1561, 8.0, 3.0, 12) and differ
     * only in repair tag, as do NIGHT_TOOLS and DEATH_TOOLS.
     */
    public static final class_9886 DEMONITE_BLADE = new class_9886(
            class_3481.field_49926,
            1561, 8.0f, 3.0f, 12, ModTags.REPAIRS_DEMONITE);

    public static final class_9886 NIGHTMARE = new class_9886(
            class_3481.field_49925,
            2200, 9.5f, 4.0f, 15, ModTags.REPAIRS_DEMONITE);

    /**
     * Matches NIGHT_TOOLS except the first float, 6.0 here against 9.0.
     */
    public static final class_9886 NIGHT_WAR_AXE = new class_9886(
            class_3481.field_49925,
            2031, 6.0f, 4.0f, 15, ModTags.REPAIRS_DEMONITE);

    public static final class_9886 CRIMTANE_BLADE = new class_9886(
            class_3481.field_49926,
            1561, 8.0f, 3.0f, 12, ModTags.REPAIRS_CRIMTANE);

    public static final class_9886 DEATHBRINGER = new class_9886(
            class_3481.field_49925,
            2200, 9.5f, 4.0f, 15, ModTags.REPAIRS_CRIMTANE);

    public static final class_9886 BLOOD_LUST = new class_9886(
            class_3481.field_49925,
            2031, 9.0f, 4.0f, 15, ModTags.REPAIRS_CRIMTANE);

    public static final class_9886 NIGHT_TOOLS = new class_9886(
            class_3481.field_49925,
            2031, 9.0f, 4.0f, 15, ModTags.REPAIRS_DEMONITE);

    public static final class_9886 DEATH_TOOLS = new class_9886(
            class_3481.field_49925,
            2031, 9.0f, 4.0f, 15, ModTags.REPAIRS_CRIMTANE);

    public static final class_9886 HALLOWED_BLADE = new class_9886(
            class_3481.field_49925,
            2400, 9.0f, 4.0f, 18, ModTags.REPAIRS_HALLOWED);

    public static final class_9886 HALLOWED_TOOLS = new class_9886(
            class_3481.field_49925,
            2031, 9.0f, 4.0f, 15, ModTags.REPAIRS_HALLOWED);

    public static final class_9886 STARLIGHT = new class_9886(
            class_3481.field_49926,
            1800, 8.0f, 3.0f, 16, ModTags.REPAIRS_HALLOWED);

    public static final class_9886 ASTRAL_BLADE = new class_9886(
            class_3481.field_49925,
            2800, 9.0f, 5.0f, 22, ModTags.REPAIRS_ASTRAL);

    /**
     * Differs from ASTRAL_BLADE only in the first float, 20.0 against 9.0.
     */
    public static final class_9886 ASTRAL_TOOLS = new class_9886(
            class_3481.field_49925,
            2800, 20.0f, 5.0f, 22, ModTags.REPAIRS_ASTRAL);

    public static final class_9886 VEIN_BURSTER = new class_9886(
            class_3481.field_49925,
            3000, 9.0f, 6.0f, 24, ModTags.REPAIRS_VEIN_BURSTER);

    /**
     * Shares every number with VEIN_BURSTER (3000, 9.0, 6.0, 24) but repairs with its own tag.
     */
    public static final class_9886 PERFECT_DARK = new class_9886(
            class_3481.field_49925,
            3000, 9.0f, 6.0f, 24, ModTags.REPAIRS_PERFECT_DARK);
}
