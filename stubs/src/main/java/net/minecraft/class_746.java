package net.minecraft;

/* Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): only what the mod uses. */
public class class_746 extends class_1657 {
    public class_746(class_1937 world, com.mojang.authlib.GameProfile profile) {
        super(world, profile);
    }
}
