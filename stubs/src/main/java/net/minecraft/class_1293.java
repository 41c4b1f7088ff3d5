package net.minecraft;

/* Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): an effect with duration (ticking down) and amplifier. */
public class class_1293 implements Comparable<class_1293> {
    public static final int field_40750 = -1;

    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient,
            boolean showParticles, boolean showIcon) {
        this.type = effect;
        this.duration = duration;
        this.amplifier = Math.max(0, Math.min(255, amplifier));
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1293(class_1293 instance) {
        this(instance.type, instance.duration, instance.amplifier, instance.ambient, instance.showParticles,
                instance.showIcon);
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_48559() {
        return duration == field_40750;
    }

    /** Takes over the other instance's amplifier/duration when they are stronger or longer. */
    public boolean method_5590(class_1293 that) {
        // Unlike Minecraft, no weaker but longer instance is kept as a hidden effect, and the
        // other instance's particle and icon flags are never copied over.
        if (!type.equals(that.type)) return false;
        boolean changed = false;
        if (that.amplifier > amplifier) {
            amplifier = that.amplifier;
            duration = that.duration;
            changed = true;
        } else if (that.amplifier == amplifier && lastsShorterThan(that)) {
            duration = that.duration;
            changed = true;
        }
        if (that.ambient != ambient && !that.ambient) {
            ambient = false;
            changed = true;
        }
        return changed;
    }

    private boolean lastsShorterThan(class_1293 that) {
        return !method_48559() && (duration < that.duration || that.method_48559());
    }

    /** One tick: runs the effect's update hook when it asks for it, then counts down. False once it has ended. */
    public boolean method_5585(class_3218 world, class_1309 entity, Runnable hiddenEffectCallback) {
        // The callback is never called, as this stub keeps no hidden effect to tick, unlike
        // Minecraft.
        if (duration == 0) return false;
        class_1291 effect = type.comp_349();
        if (effect.method_5552(duration, amplifier) && !effect.method_5572(world, entity, amplifier)) {
            duration = 0;
            return false;
        }
        if (!method_48559()) duration--;
        return duration != 0;
    }

    public void method_58618(class_1309 entity) {
        type.comp_349().method_58614(entity, amplifier);
    }

    @Override
    public int compareTo(class_1293 other) {
        if (this.ambient != other.ambient) return this.ambient ? 1 : -1;
        return Integer.compare(other.duration, this.duration);
    }

    @Override
    public String toString() {
        return type + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
