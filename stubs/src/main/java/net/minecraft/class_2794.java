package net.minecraft;

/* Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): fills new chunks; here only the block of each height. */
public abstract class class_2794 {
    protected final class_1966 biomeSource;

    protected class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    /** getBiomeSource */
    public class_1966 method_12098() {
        return biomeSource;
    }
}
