package net.minecraft;

/* Stand-in for Minecraft's NbtElement (intermediary class_2520): a compound or list element. */
public interface class_2520 {
    /** COMPOUND_TYPE */
    int field_33260 = 10;

    /** getType: the NBT type id (9 list, 10 compound). */
    byte method_10711();
}
