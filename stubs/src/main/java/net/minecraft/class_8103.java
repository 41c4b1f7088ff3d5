package net.minecraft;

/* Stand-in for Minecraft's DamageTypeTags (intermediary class_8103): the vanilla damage type tags the mod names. */
public interface class_8103 {
    /** #bypasses_invulnerability */
    class_6862<class_8110> field_42242 =
            class_6862.method_40092(class_7924.field_42534, class_2960.method_60656("bypasses_invulnerability"));
}
