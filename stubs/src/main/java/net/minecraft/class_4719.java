package net.minecraft;

/* Stand-in for Minecraft's WoodType (intermediary class_4719): a named wood family and its block set. */

import java.util.LinkedHashMap;
import java.util.Map;

public record class_4719(String comp_1299, class_8177 comp_1625) {
    private static final Map<String, class_4719> VALUES = new LinkedHashMap<>();

    /** OAK */
    public static final class_4719 field_21676 = method_24027(new class_4719("oak", class_8177.field_42823));

    /** register */
    public static class_4719 method_24027(class_4719 type) {
        VALUES.put(type.comp_1299(), type);
        return type;
    }
}
