package net.minecraft;

/* Stand-in for Minecraft's ChunkPos (intermediary class_1923): a chunk's x/z, packable into a long. */
public class class_1923 {
    /** x */
    public final int field_9181;
    /** z */
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** toLong(x, z) */
    public static long method_8331(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }

    /** getPackedX */
    public static int method_8325(long packed) {
        return (int) (packed & 0xFFFFFFFFL);
    }

    /** getPackedZ */
    public static int method_8332(long packed) {
        return (int) (packed >>> 32 & 0xFFFFFFFFL);
    }

    /** toLong */
    public long method_8324() {
        return method_8331(field_9181, field_9180);
    }

    /** getStartX */
    public int method_8326() {
        return field_9181 << 4;
    }

    /** getStartZ */
    public int method_8328() {
        return field_9180 << 4;
    }

    /** getCenterX */
    public int method_33940() {
        return (field_9181 << 4) + 8;
    }

    /** getCenterZ */
    public int method_33942() {
        return (field_9180 << 4) + 8;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180;
    }

    @Override
    public int hashCode() {
        // Hashes to x ^ z, so (1, 1) and (2, 2) both give 0; Minecraft's ChunkPos mixes each
        // coordinate through a multiply-add step first.
        return Long.hashCode(method_8324());
    }

    @Override
    public String toString() {
        return "[" + field_9181 + ", " + field_9180 + "]";
    }
}
