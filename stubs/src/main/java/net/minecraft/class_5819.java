package net.minecraft;

/* Stand-in for Minecraft's Random (intermediary class_5819): a seedable random source over java.util.Random. */
public interface class_5819 {
    /** create() */
    static class_5819 method_43047() {
        return new Impl(new java.util.Random().nextLong());
    }

    /** create(seed) */
    static class_5819 method_43049(long seed) {
        return new Impl(seed);
    }

    /** setSeed */
    void method_43052(long seed);

    /** nextInt(bound) */
    int method_43048(int bound);

    /** nextLong */
    long method_43055();

    /** nextBoolean */
    boolean method_43056();

    /** nextFloat */
    float method_43057();

    /** nextDouble */
    double method_43058();

    /** nextGaussian */
    double method_43059();

    /** The host's implementation (java.util.Random). */
    final class Impl implements class_5819 {
        private final java.util.Random random;

        Impl(long seed) {
            // Minecraft's seeded random reports use from more than one thread as an error, but
            // java.util.Random here can be shared across threads without that check.
            this.random = new java.util.Random(seed);
        }

        @Override
        public void method_43052(long seed) {
            random.setSeed(seed);
        }

        @Override
        public int method_43048(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public long method_43055() {
            return random.nextLong();
        }

        @Override
        public boolean method_43056() {
            return random.nextBoolean();
        }

        @Override
        public float method_43057() {
            return random.nextFloat();
        }

        @Override
        public double method_43058() {
            return random.nextDouble();
        }

        @Override
        public double method_43059() {
            return random.nextGaussian();
        }
    }
}
