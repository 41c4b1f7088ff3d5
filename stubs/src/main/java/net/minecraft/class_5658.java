package net.minecraft;

/* Stand-in for Minecraft's LootNumberProvider (intermediary class_5658): a number drawn for a loot roll. */
public interface class_5658 {
    /** nextFloat */
    float method_32454(class_47 context);

    /** nextInt */
    default int method_366(class_47 context) {
        return Math.round(method_32454(context));
    }
}
