package net.minecraft;

/* Stand-in for Minecraft's StructureWorldAccess (intermediary class_5281): a server world access with the world seed. */
public interface class_5281 extends class_5425 {
    /** getSeed */
    long method_8412();
}
