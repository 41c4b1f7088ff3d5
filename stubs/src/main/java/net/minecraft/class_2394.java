package net.minecraft;

/* Stand-in for Minecraft's ParticleEffect (intermediary class_2394): what a particle spawn is given. */
public interface class_2394 {
}
