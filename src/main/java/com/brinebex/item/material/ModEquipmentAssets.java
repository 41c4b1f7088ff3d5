package com.brinebex.item.material;

import net.minecraft.class_10191;
import net.minecraft.class_10394;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/**
 * Each key joins the "brinebex" namespace to a path. ModArmorMaterials passes these keys as its
 * last constructor argument, so renaming a path changes what that material refers to.
 */
public final class ModEquipmentAssets {

    private ModEquipmentAssets() {
    }

    public static final class_5321<class_10394> SHADOW = class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("brinebex", "shadow"));
    public static final class_5321<class_10394> CRIMSON = class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("brinebex", "crimson"));
    public static final class_5321<class_10394> HALLOWED = class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("brinebex", "hallowed"));
    public static final class_5321<class_10394> ASTRAL = class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("brinebex", "astral"));
    public static final class_5321<class_10394> TITAN_HEART = class_5321.method_29179(class_10191.field_55214, class_2960.method_60655("brinebex", "titan_heart"));
}
