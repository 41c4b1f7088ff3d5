package net.minecraft;

/* Stand-in for Minecraft's ActionResult (intermediary class_1269): the outcome of a use/interaction. */
public interface class_1269 {
    /** SUCCESS */
    class_1269 field_5812 = new ActionResultValue("SUCCESS", true);
    /** CONSUME */
    class_1269 field_21466 = new ActionResultValue("CONSUME", true);
    /** PASS */
    class_1269 field_5811 = new ActionResultValue("PASS", false);
    /** FAIL */
    class_1269 field_5814 = new ActionResultValue("FAIL", false);

    /** isAccepted */
    boolean method_23665();
}

/** The host's result values (named for printing). */
record ActionResultValue(String name, boolean accepted) implements class_1269 {
    @Override
    public boolean method_23665() {
        return accepted;
    }

    @Override
    public String toString() {
        return name;
    }
}
