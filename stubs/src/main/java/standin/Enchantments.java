package standin;

/* Host helper (not a Minecraft class): fills the enchantment registry from the enchantment data files on the class path. */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Enchantments {
    private static final Pattern ENCHANTMENT_FILE = Pattern.compile("data/([a-z0-9_.-]+)/enchantment/([a-z0-9_./-]+)\\.json");

    private Enchantments() {
    }

    /**
     * Adds every {@code data/<ns>/enchantment/<path>.json} on the class path (directories and jars) as
     * {@code <ns>:<path>}, with the file's "max_level"; the first file of an id wins.
     */
    static void fill(SimpleRegistry<class_1887> registry) {
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            try {
                if (root.isDirectory()) {
                    Path base = root.toPath();
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : (Iterable<Path>) files::iterator) {
                            Matcher m = ENCHANTMENT_FILE.matcher(base.relativize(file).toString().replace(File.separatorChar, '/'));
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
                            ZipEntry zipEntry = entries.nextElement();
                            Matcher m = ENCHANTMENT_FILE.matcher(zipEntry.getName());
                            if (m.matches()) {
                                try (InputStream in = jar.getInputStream(zipEntry)) {
                                    add(registry, m, in);
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read enchantments from " + root, e);
            }
        }
    }

    private static void add(SimpleRegistry<class_1887> registry, Matcher m, InputStream in) throws IOException {
        class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(m.group(1), m.group(2)));
        if (registry.method_35842(key)) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            registry.add(key, new class_1887(data.get("max_level").getAsInt()));
        }
    }
}
