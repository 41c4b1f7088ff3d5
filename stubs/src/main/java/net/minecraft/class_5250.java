/*
 * Translations come from every en_us.json on the class path and are loaded once, then cached.
 * Minecraft instead uses the language its resource manager selects. A read or parse failure ends
 * loading at that file, so no later file adds keys.
 */
package net.minecraft;

/* Stand-in for Minecraft's MutableText (intermediary class_5250): literal or translatable content plus siblings; styling is kept but not drawn. */
public class class_5250 implements class_2561 {
    private static volatile java.util.Map<String, String> enUs;

    private final String literal;
    private final String key;
    private final Object[] args;
    private final java.util.List<class_2561> siblings = new java.util.ArrayList<>();
    private final java.util.List<class_124> formatting = new java.util.ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String string) {
        return new class_5250(string, null, null);
    }

    static class_5250 translatable(String key, Object[] args) {
        return new class_5250(null, key, args);
    }

    /** formatted(formatting): kept, not drawn. */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    /** append(text) */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** append(string) */
    public class_5250 method_27693(String text) {
        return method_10852(literal(text));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : translate());
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    private String translate() {
        String pattern = lang().getOrDefault(key, key);
        if (args.length == 0) return pattern;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            resolved[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        }
        try {
            // Arguments are strings by this point, so a pattern with %d falls back to the raw
            // pattern. Minecraft itself accepts only %s and %n$s.
            return String.format(java.util.Locale.ROOT, pattern, resolved);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }

    /** Every assets/<ns>/lang/en_us.json on the class path, merged (namespaces from fabric.mod.json ids plus minecraft). */
    private static java.util.Map<String, String> lang() {
        java.util.Map<String, String> map = enUs;
        if (map != null) return map;
        map = new java.util.HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = class_5250.class.getClassLoader();
        java.util.Set<String> namespaces = new java.util.LinkedHashSet<>();
        namespaces.add("minecraft");
        try {
            java.util.Enumeration<java.net.URL> mods = loader.getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                try (java.io.Reader r = new java.io.InputStreamReader(mods.nextElement().openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                    com.google.gson.JsonObject mod = com.google.gson.JsonParser.parseReader(r).getAsJsonObject();
                    if (mod.has("id")) namespaces.add(mod.get("id").getAsString());
                }
            }
            for (String ns : namespaces) {
                java.util.Enumeration<java.net.URL> files = loader.getResources("assets/" + ns + "/lang/en_us.json");
                while (files.hasMoreElements()) {
                    try (java.io.Reader r = new java.io.InputStreamReader(files.nextElement().openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                        for (var e : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                            map.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            // an unreadable language file leaves its keys untranslated
        }
        enUs = map;
        return map;
    }

    @Override
    public String toString() {
        return getString();
    }
}
