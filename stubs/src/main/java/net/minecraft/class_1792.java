package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* Stand-in for Minecraft's Item (intermediary class_1792): default components from its settings and the overridable hooks. */
public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: the item placing each block (filled by block items). */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final Map<class_9331<?>, Object> components;
    private final class_5321<class_1792> registryKey;
    private final String translationKey;

    public class_1792(class_1793 settings) {
        this.components = new LinkedHashMap<>(settings.components);
        this.registryKey = settings.registryKey;
        String prefix = settings.blockPrefixed ? "block" : "item";
        this.translationKey = registryKey == null ? prefix + ".unregistered"
                : prefix + "." + registryKey.method_29177().method_12836() + "." + registryKey.method_29177().method_12832();
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** The item's own (default) components; stacks read through them. */
    Map<class_9331<?>, Object> defaultComponents() {
        return components;
    }

    /** use: an item with a use time starts being used (the user's tick runs it on); others pass. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (method_7881(user.method_5998(hand), user) <= 0) {
            return class_1269.field_5811;
        }
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    /** getMaxUseTime: food is eaten in 32 ticks; other items are not used over time. */
    public int method_7881(class_1799 stack, class_1309 user) {
        return stack.method_57826(class_9334.field_50075) ? 32 : 0;
    }

    /** onStoppedUsing: released before its use time is up; whether anything happened (nothing by default). */
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        return false;
    }

    /** useOnBlock */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** useOnEntity */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** postHit: true when the hit counts as a weapon use. */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** postDamageEntity: runs after postHit returned true. */
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    /** getBonusAttackDamage */
    public float method_58403(class_1297 target, float baseAttackDamage, class_1282 damageSource) {
        return 0.0f;
    }

    /** postMine */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    /** finishUsing: eating spends one of a food stack (not in creative). */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (stack.method_57826(class_9334.field_50075)
                && !(user instanceof class_1657 player && player.method_31549().field_7477)) {
            stack.method_7934(1);
        }
        return stack;
    }

    /** appendTooltip */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    @Override
    public String toString() {
        return registryKey == null ? "unregistered_item" : registryKey.method_29177().toString();
    }

    /** Stand-in for Item.Settings: the item's default components and its key. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_5321<class_1792> registryKey;
        boolean blockPrefixed;

        public class_1793() {
            components.put(class_9334.field_50071, 64);
        }

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.field_50071, maxCount);
        }

        /** maxDamage: a damageable item stacks to one. */
        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.field_50072, maxDamage);
            method_57349(class_9334.field_50071, 1);
            return method_57349(class_9334.field_49629, 0);
        }

        /** component */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /** food */
        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.field_50075, food);
        }

        /** registryKey */
        public class_1793 method_63686(class_5321<class_1792> key) {
            this.registryKey = key;
            return this;
        }

        /** useBlockPrefixedTranslationKey */
        public class_1793 method_63685() {
            this.blockPrefixed = true;
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}
