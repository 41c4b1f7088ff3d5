package net.minecraft;

/* Stand-in for Minecraft's PositionedSoundInstance (intermediary class_1109): a sound with fixed volume, pitch, looping and position. */
public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final float volume;
    private final float pitch;
    private final boolean repeat;
    private final int repeatDelay;
    private final class_1113.class_1114 attenuationType;
    private final double x;
    private final double y;
    private final double z;
    private final boolean relative;

    /**
     * The category and random arguments are ignored in this stub, unlike Minecraft, whose sound
     * instance keeps both.
     */
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
            int repeatDelay, class_1113.class_1114 attenuationType, double x, double y, double z, boolean relative) {
        this.id = id;
        this.volume = volume;
        this.pitch = pitch;
        this.repeat = repeat;
        this.repeatDelay = repeatDelay;
        this.attenuationType = attenuationType;
        this.x = x;
        this.y = y;
        this.z = z;
        this.relative = relative;
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }
}
