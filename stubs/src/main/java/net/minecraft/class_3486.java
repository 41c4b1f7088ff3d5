package net.minecraft;

/* Stand-in for Minecraft's FluidTags (intermediary class_3486): the vanilla fluid tags the mod names. */
public final class class_3486 {
    /** #lava */
    public static final class_6862<class_3611> field_15518 =
            class_6862.method_40092(class_7924.field_41270, class_2960.method_60656("lava"));

    private class_3486() {
    }
}
