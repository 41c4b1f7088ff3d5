package net.minecraft;

/* Stand-in for Minecraft's Enchantment (intermediary class_1887): an entry of the dynamic enchantment registry with its maximum level. */
public final class class_1887 {
    private final int maxLevel;

    /** The host fills the enchantment registry with these (description and effects are not modelled). */
    public class_1887(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /** getMaxLevel */
    public int method_8183() {
        return maxLevel;
    }
}
