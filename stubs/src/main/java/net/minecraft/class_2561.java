package net.minecraft;

/* Stand-in for Minecraft's Text (intermediary class_2561): a chat text; getString() resolves translations (en_us). */
public interface class_2561 {
    /** The full string of this text and its siblings, translations resolved from en_us. */
    String getString();

    /** literal(string) */
    static class_5250 method_43470(String string) {
        return class_5250.literal(string);
    }

    /** translatable(key) */
    static class_5250 method_43471(String key) {
        return class_5250.translatable(key, new Object[0]);
    }

    /** translatable(key, args...) */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.translatable(key, args);
    }

    /** empty() */
    static class_5250 method_43473() {
        return class_5250.literal("");
    }
}
