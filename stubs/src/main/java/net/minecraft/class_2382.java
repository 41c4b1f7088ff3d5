package net.minecraft;

/* Stand-in for Minecraft's Vec3i (intermediary class_2382): an immutable integer vector. */
public class class_2382 implements Comparable<class_2382> {
    private int x;
    private int y;
    private int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getX */
    public int method_10263() {
        return x;
    }

    /** getY */
    public int method_10264() {
        return y;
    }

    /** getZ */
    public int method_10260() {
        return z;
    }

    /** setX (for mutable subclasses) */
    protected class_2382 method_20787(int x) {
        this.x = x;
        return this;
    }

    /** setY (for mutable subclasses) */
    protected class_2382 method_10099(int y) {
        this.y = y;
        return this;
    }

    /** setZ (for mutable subclasses) */
    protected class_2382 method_20788(int z) {
        this.z = z;
        return this;
    }

    /** getSquaredDistance(vec) */
    public double method_10262(class_2382 v) {
        double dx = x - v.x, dy = y - v.y, dz = z - v.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(class_2382 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    /**
     * Gives "[x, y, z]", such as "[1, 2, 3]", in this stub, unlike the game's Vec3i, whose
     * toString lists named fields such as x=1, y=2, z=3.
     */
    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
