package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and components over the item's defaults. */
public final class class_1799 {
    /** A removed default component is kept in the patch as this marker. */
    private static final Object REMOVED = new Object();

    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    /** The stack codec recipes use (VALIDATED_CODEC): {"id": ..., "count": n}; components are not written. */
    public static final Codec<class_1799> field_51397 = RecordCodecBuilder.create(instance -> instance.group(
            class_7923.field_41178.method_39673().fieldOf("id").forGetter(class_1799::method_7909),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(instance, class_1799::new));

    /** PACKET_CODEC: count (0 for the empty stack), then the item's id. */
    public static final class_9139<class_9129, class_1799> field_48349 = new class_9139<>() {
        @Override
        public class_1799 decode(class_9129 buf) {
            int count = class_9135.field_48550.decode(buf);
            if (count <= 0) {
                return field_8037;
            }
            return new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(readString(buf))), count);
        }

        @Override
        public void encode(class_9129 buf, class_1799 stack) {
            if (stack.method_7960()) {
                class_9135.field_48550.encode(buf, 0);
                return;
            }
            class_9135.field_48550.encode(buf, stack.method_7947());
            writeString(buf, class_7923.field_41178.method_10221(stack.method_7909()).toString());
        }
    };

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> patch = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /** getItem: air for an empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** isOf */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        this.count = count;
    }

    /** decrement */
    public void method_7934(int amount) {
        this.count -= amount;
    }

    /** split: takes up to amount into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 result = method_7972();
        result.count = taken;
        this.count -= taken;
        return result;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    /** areItemsAndComponentsEqual */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.patch.equals(b.patch));
    }

    /** getMaxCount */
    public int method_7914() {
        return method_58695(class_9334.field_50071, 1);
    }

    /** get: the stack's component, else the item's default, else null. */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960()) {
            return null;
        }
        Object value = patch.containsKey(type) ? patch.get(type) : item.defaultComponents().get(type);
        return value == REMOVED ? null : (T) value;
    }

    /** getOrDefault */
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    /** contains */
    public boolean method_57826(class_9331<?> type) {
        return method_57824(type) != null;
    }

    /** set: returns the previous value. */
    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked")
        T previous = (T) method_57824(type);
        if (value == null) {
            patch.put(type, REMOVED);
        } else {
            patch.put(type, value);
        }
        return previous;
    }

    /** isDamageable */
    public boolean method_7963() {
        return method_57826(class_9334.field_50072) && !method_57826(class_9334.field_49630) && method_57826(class_9334.field_49629);
    }

    /** getDamage */
    public int method_7919() {
        return Math.max(0, Math.min(method_58695(class_9334.field_49629, 0), method_7936()));
    }

    /** setDamage */
    public void method_7974(int damage) {
        method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936())));
    }

    /** getMaxDamage */
    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    /**
     * damage(amount, entity, slot): wears a damageable stack (not for creative players); a worn-out stack
     * breaks and shrinks by one.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963() || amount <= 0 || entity instanceof class_1657 player && player.method_7337()) {
            return;
        }
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            method_7934(1);
            method_7974(0);
        }
    }

    /** Writes a string as its UTF-8 length (var int) and bytes. */
    static void writeString(ByteBuf buf, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        class_9135.field_48550.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    /** Reads a string written by writeString. */
    static String readString(ByteBuf buf) {
        byte[] bytes = new byte[class_9135.field_48550.decode(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
