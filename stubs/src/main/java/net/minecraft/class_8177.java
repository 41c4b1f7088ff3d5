package net.minecraft;

/* Stand-in for Minecraft's BlockSetType (intermediary class_8177): a named family of doors, trapdoors, buttons and plates. */

import java.util.LinkedHashMap;
import java.util.Map;

public record class_8177(String comp_1289) {
    private static final Map<String, class_8177> VALUES = new LinkedHashMap<>();

    /** OAK */
    public static final class_8177 field_42823 = method_49232(new class_8177("oak"));

    /** register */
    public static class_8177 method_49232(class_8177 type) {
        VALUES.put(type.comp_1289(), type);
        return type;
    }
}
