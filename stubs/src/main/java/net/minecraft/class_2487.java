/*
 * Holds raw Java values in insertion order, not vanilla's typed NBT elements.
 */
package net.minecraft;

/* Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values (numbers, strings, arrays, lists, compounds). */
public class class_2487 implements class_2520 {
    private final java.util.Map<String, Object> values = new java.util.LinkedHashMap<>();

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    /** contains(key) */
    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /** put(key, element): returns the previous element, if any. */
    public class_2520 method_10566(String key, class_2520 element) {
        Object old = values.put(key, element);
        // Vanilla returns any previous element; after putInt and the like this gives null.
        return old instanceof class_2520 e ? e : null;
    }

    /** putByte */
    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    /** putInt */
    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /** putLong */
    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    /** putDouble */
    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    /** putString */
    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /** putBoolean (stored as a byte) */
    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    /** putByteArray */
    public void method_10570(String key, byte[] value) {
        values.put(key, value);
    }

    /** putIntArray */
    public void method_10539(String key, int[] value) {
        values.put(key, value);
    }

    /** putLongArray */
    public void method_10564(String key, long[] value) {
        values.put(key, value);
    }

    /** putUuid (stored as four ints) */
    public void method_25927(String key, java.util.UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        values.put(key, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    /** containsUuid */
    public boolean method_25928(String key) {
        return values.get(key) instanceof int[] a && a.length == 4;
    }

    /** getUuid */
    public java.util.UUID method_25926(String key) {
        // Vanilla throws IllegalArgumentException for a missing or malformed entry; this returns a
        // UUID instead.
        int[] a = values.get(key) instanceof int[] arr && arr.length == 4 ? arr : new int[4];
        return new java.util.UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** getByte */
    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    /** getInt */
    public int method_10550(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long method_10537(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float method_10583(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    /** getBoolean */
    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    /** getString: "" when absent. */
    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    /** getByteArray */
    public byte[] method_10547(String key) {
        return values.get(key) instanceof byte[] a ? a : new byte[0];
    }

    /** getIntArray */
    public int[] method_10561(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    /** getLongArray */
    public long[] method_10565(String key) {
        return values.get(key) instanceof long[] a ? a : new long[0];
    }

    /** getList(key, elementType): an empty list when absent or of other elements. */
    public class_2499 method_10554(String key, int elementType) {
        if (values.get(key) instanceof class_2499 list
                && (list.isEmpty() || list.get(0).method_10711() == elementType)) {
            return list;
        }
        return new class_2499();
    }

    @Override
    public boolean equals(Object o) {
        // Compares text, unlike vanilla's entry equality: putInt("a", 1) equals putLong("a", 1)
        // here, and the same keys put in other orders differ.
        return o instanceof class_2487 c && c.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Not vanilla SNBT: no type suffixes like 1b or 1L, no [I; array prefixes, no escaping in
        // strings.
        StringBuilder sb = new StringBuilder("{");
        values.forEach((k, v) -> {
            if (sb.length() > 1) sb.append(',');
            sb.append(k).append(':');
            if (v instanceof byte[] a) sb.append(java.util.Arrays.toString(a));
            else if (v instanceof int[] a) sb.append(java.util.Arrays.toString(a));
            else if (v instanceof long[] a) sb.append(java.util.Arrays.toString(a));
            else if (v instanceof String s) sb.append('"').append(s).append('"');
            else sb.append(v);
        });
        return sb.append('}').toString();
    }
}
