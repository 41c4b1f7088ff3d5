package net.minecraft;

/* Stand-in for Minecraft's SoundEvent (intermediary class_3414): a sound id (plus an optional fixed range). */
public record class_3414(class_2960 comp_3319, java.util.Optional<Float> comp_3320) {
    /** of(id): a sound whose range varies with the volume. */
    public static class_3414 method_47908(class_2960 id) {
        return new class_3414(id, java.util.Optional.empty());
    }
}
