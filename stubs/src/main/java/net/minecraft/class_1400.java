package net.minecraft;

/* Stand-in for Minecraft's ActiveTargetGoal (intermediary class_1400): targets the closest matching living entity in follow range. */

import java.util.EnumSet;
import java.util.List;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final class_1308 field_6660;
    protected final Class<T> field_6643;
    protected final int field_6641;
    protected final boolean field_6658;
    private final class_4051.class_10254 predicate;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
            boolean checkCanNavigate, class_4051.class_10254 targetPredicate) {
        // checkCanNavigate is ignored here, whereas in Minecraft it makes the goal require a path
        // to the target.
        this.field_6660 = mob;
        this.field_6643 = targetClass;
        this.field_6641 = reciprocalChance;
        this.field_6658 = checkVisibility;
        this.predicate = targetPredicate;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    protected double method_6326() {
        return field_6660.method_45325(class_5134.field_23717);
    }

    private boolean isValid(class_1309 candidate, class_3218 world) {
        if (candidate == field_6660 || !candidate.method_5805()) return false;
        if (candidate instanceof class_1657 player && (player.method_7337() || player.method_7325())) return false;
        if (field_6658 && !field_6660.method_6057(candidate)) return false;
        return predicate == null || predicate.method_18303(candidate, world);
    }

    protected void method_18415() {
        if (!(field_6660.method_37908() instanceof class_3218 world)) {
            field_6644 = null;
            return;
        }
        double range = method_6326();
        class_238 area = field_6660.method_5829().method_1009(range, 4.0, range);
        List<T> candidates = world.method_8390(field_6643, area, e -> isValid(e, world));
        class_1309 best = null;
        double bestDistance = range * range;
        for (T candidate : candidates) {
            double d = candidate.method_5858(field_6660);
            if (d <= bestDistance) {
                bestDistance = d;
                best = candidate;
            }
        }
        field_6644 = best;
    }

    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_59922().method_43048(field_6641) != 0) {
            return false;
        }
        method_18415();
        return field_6644 != null;
    }

    @Override
    public boolean method_6266() {
        // Checks only life, creative or spectator mode and follow range, whereas Minecraft's
        // TrackTargetGoal also drops a teammate or a target kept out of sight too long.
        class_1309 target = field_6660.method_5968();
        if (target == null || !target.method_5805()) return false;
        if (target instanceof class_1657 player && (player.method_7337() || player.method_7325())) return false;
        double range = method_6326();
        return field_6660.method_5858(target) <= range * range;
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6644 = null;
    }
}
