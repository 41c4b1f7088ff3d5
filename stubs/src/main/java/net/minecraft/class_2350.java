package net.minecraft;

/* Stand-in for Minecraft's Direction (intermediary class_2350): the six block faces. */
public enum class_2350 implements class_3542 {
    /** DOWN */
    field_11033("down", 0, -1, 0),
    /** UP */
    field_11036("up", 0, 1, 0),
    /** NORTH */
    field_11043("north", 0, 0, -1),
    /** SOUTH */
    field_11035("south", 0, 0, 1),
    /** WEST */
    field_11039("west", -1, 0, 0),
    /** EAST */
    field_11034("east", 1, 0, 0);

    private final String name;
    private final class_2382 vector;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.vector = new class_2382(x, y, z);
    }

    @Override
    public String method_15434() {
        return name;
    }

    /** getOffsetX */
    public int method_10148() {
        return vector.method_10263();
    }

    /** getOffsetY */
    public int method_10164() {
        return vector.method_10264();
    }

    /** getOffsetZ */
    public int method_10165() {
        return vector.method_10260();
    }

    /** getVector */
    public class_2382 method_62675() {
        return vector;
    }

    /** getOpposite */
    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    /** getAxis */
    public class_2351 method_10166() {
        return vector.method_10263() != 0 ? class_2351.field_11048 : vector.method_10264() != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for Direction.Axis. */
    public enum class_2351 implements class_3542, java.util.function.Predicate<class_2350> {
        /** X */
        field_11048("x"),
        /** Y */
        field_11052("y"),
        /** Z */
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }

        @Override
        public boolean test(class_2350 direction) {
            return direction != null && direction.method_10166() == this;
        }

        /** isHorizontal */
        public boolean method_10179() {
            return this != field_11052;
        }
    }

    /** Stand-in for Direction.Type. */
    public enum class_2353 implements Iterable<class_2350>, java.util.function.Predicate<class_2350> {
        /** HORIZONTAL */
        field_11062(field_11043, field_11034, field_11035, field_11039),
        /** VERTICAL */
        field_11064(field_11036, field_11033);

        private final java.util.List<class_2350> directions;

        class_2353(class_2350... directions) {
            this.directions = java.util.List.of(directions);
        }

        /** random(random) */
        public class_2350 method_10183(class_5819 random) {
            return directions.get(random.method_43048(directions.size()));
        }

        @Override
        public boolean test(class_2350 direction) {
            return directions.contains(direction);
        }

        @Override
        public java.util.Iterator<class_2350> iterator() {
            return directions.iterator();
        }
    }
}
