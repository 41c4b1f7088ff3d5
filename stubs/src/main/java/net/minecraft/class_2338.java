package net.minecraft;

/* Stand-in for Minecraft's BlockPos (intermediary class_2338): an immutable block position, packable into a long. */
public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    private static final int BITS_XZ = 26;
    private static final int BITS_Y = 12;
    private static final long MASK_XZ = (1L << BITS_XZ) - 1;
    private static final long MASK_Y = (1L << BITS_Y) - 1;
    private static final int SHIFT_X = BITS_Y + BITS_XZ;
    private static final int SHIFT_Z = BITS_Y;

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 v) {
        this(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** asLong(x, y, z) */
    public static long method_10064(int x, int y, int z) {
        return (x & MASK_XZ) << SHIFT_X | (z & MASK_XZ) << SHIFT_Z | (y & MASK_Y);
    }

    /** unpackLongX */
    public static int method_10061(long packed) {
        return (int) (packed << (64 - SHIFT_X - BITS_XZ) >> (64 - BITS_XZ));
    }

    /** unpackLongY */
    public static int method_10071(long packed) {
        return (int) (packed << (64 - BITS_Y) >> (64 - BITS_Y));
    }

    /** unpackLongZ */
    public static int method_10083(long packed) {
        return (int) (packed << (64 - SHIFT_Z - BITS_XZ) >> (64 - BITS_XZ));
    }

    /** fromLong */
    public static class_2338 method_10092(long packed) {
        return new class_2338(method_10061(packed), method_10071(packed), method_10083(packed));
    }

    /** ofFloored(x, y, z) */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    /** ofFloored(position) */
    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    /** asLong */
    public long method_10063() {
        return method_10064(method_10263(), method_10264(), method_10260());
    }

    /** toImmutable */
    public class_2338 method_10062() {
        return this;
    }

    /** mutableCopy */
    public class_2338.class_2339 method_25503() {
        return new class_2339(method_10263(), method_10264(), method_10260());
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        // Unlike Minecraft, whose Mutable turns the results of add and offset into immutable
        // copies, this stub returns this for a zero offset (or for n of 0 in method_10079). On a
        // class_2339 that hands back the same mutable object, which later method_10103 calls
        // change.
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10081(class_2382 v) {
        return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    public class_2338 method_10084() {
        return method_10079(class_2350.field_11036, 1);
    }

    public class_2338 method_10086(int n) {
        return method_10079(class_2350.field_11036, n);
    }

    public class_2338 method_10074() {
        return method_10079(class_2350.field_11033, 1);
    }

    /** down(n) */
    public class_2338 method_10087(int n) {
        return method_10079(class_2350.field_11033, n);
    }

    /** north */
    public class_2338 method_10095() {
        return method_10079(class_2350.field_11043, 1);
    }

    /** south */
    public class_2338 method_10072() {
        return method_10079(class_2350.field_11035, 1);
    }

    /** west */
    public class_2338 method_10067() {
        return method_10079(class_2350.field_11039, 1);
    }

    /** east */
    public class_2338 method_10078() {
        return method_10079(class_2350.field_11034, 1);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }

    public class_2338 method_10079(class_2350 direction, int n) {
        return n == 0 ? this : method_10069(direction.method_10148() * n, direction.method_10164() * n, direction.method_10165() * n);
    }

    /** iterate(start, end): every position of the box, one reused Mutable. */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        int minX = Math.min(start.method_10263(), end.method_10263()), maxX = Math.max(start.method_10263(), end.method_10263());
        int minY = Math.min(start.method_10264(), end.method_10264()), maxY = Math.max(start.method_10264(), end.method_10264());
        int minZ = Math.min(start.method_10260(), end.method_10260()), maxZ = Math.max(start.method_10260(), end.method_10260());
        long count = (long) (maxX - minX + 1) * (maxY - minY + 1) * (maxZ - minZ + 1);
        return () -> new java.util.Iterator<>() {
            private final class_2339 pos = new class_2339();
            private long index;

            @Override
            public boolean hasNext() {
                return index < count;
            }

            @Override
            public class_2338 next() {
                if (!hasNext()) throw new java.util.NoSuchElementException();
                int sx = maxX - minX + 1, sy = maxY - minY + 1;
                int dx = (int) (index % sx), dy = (int) (index / sx % sy), dz = (int) (index / sx / sy);
                index++;
                return pos.method_10103(minX + dx, minY + dy, minZ + dz);
            }
        };
    }

    /** Stand-in for BlockPos.Mutable. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        /** set(x, y, z) */
        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }

        /** move(dx, dy, dz) */
        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(method_10263() + dx, method_10264() + dy, method_10260() + dz);
        }

        /** setY */
        public class_2339 method_33097(int y) {
            method_10099(y);
            return this;
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(this);
        }
    }
}
