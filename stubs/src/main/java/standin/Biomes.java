package standin;

/* Host helper (not a Minecraft class): fills the biome registry from the biome data files on the class path. */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Biomes {
    private static final Pattern BIOME_FILE = Pattern.compile("data/([a-z0-9_.-]+)/worldgen/biome/([a-z0-9_./-]+)\\.json");
    private static boolean loaded;

    private Biomes() {
    }

    /**
     * The biome registry, filled the first time: every {@code data/<ns>/worldgen/biome/<path>.json} on the class path
     * (directories and jars), then each vanilla biome named in class_1972 that no file gave.
     */
    public static synchronized SimpleRegistry<class_1959> registry() {
        SimpleRegistry<class_1959> registry = RegistryManager.INSTANCE.getOrCreate(class_7924.field_41236);
        if (!loaded) {
            loaded = true;
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                scan(registry, new File(entry));
            }
            for (Field field : class_1972.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == class_5321.class) {
                    try {
                        @SuppressWarnings("unchecked")
                        class_5321<class_1959> key = (class_5321<class_1959>) field.get(null);
                        if (!registry.method_35842(key)) {
                            registry.add(key, new class_1959(new JsonObject()));
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return registry;
    }

    private static void scan(SimpleRegistry<class_1959> registry, File root) {
        try {
            if (root.isDirectory()) {
                Path base = root.toPath();
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = base.relativize(file).toString().replace(File.separatorChar, '/');
                        Matcher m = BIOME_FILE.matcher(name);
                        if (m.matches()) {
                            try (InputStream in = Files.newInputStream(file)) {
                                add(registry, m, in);
                            }
                        }
                    }
                }
            } else if (root.isFile() && root.getName().endsWith(".jar")) {
                try (ZipFile jar = new ZipFile(root)) {
                    Enumeration<? extends ZipEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        Matcher m = BIOME_FILE.matcher(entry.getName());
                        if (m.matches()) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                add(registry, m, in);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read biomes from " + root, e);
        }
    }

    private static void add(SimpleRegistry<class_1959> registry, Matcher m, InputStream in) throws IOException {
        class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, class_2960.method_60655(m.group(1), m.group(2)));
        if (registry.method_35842(key)) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            registry.add(key, new class_1959(JsonParser.parseReader(reader).getAsJsonObject()));
        }
    }
}
