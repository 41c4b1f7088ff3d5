/*
 * Scans every data root the class loader finds: directories are walked with their .json paths
 * sorted, and jars are read in entry order. add then keeps only files under the given folder,
 * builds the id from the rest of the path and parses the file into the map, so roots found first
 * win on duplicate ids. Roots by any other protocol are skipped.
 */
package standin;

/* Host helper (not a Minecraft class): reads the data files of one kind from the class path, as the game reads a data pack. */

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.class_2960;

public final class DataFiles {
    private DataFiles() {
    }

    /**
     * id (ns:path) -> parsed JSON of every {@code data/<ns>/<folder>/<path>.json} in the class path's directories
     * and jars; the first file of an id wins.
     */
    public static Map<class_2960, JsonElement> read(String folder) {
        Map<class_2960, JsonElement> files = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = DataFiles.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    Path data = Paths.get(root.toURI());
                    List<Path> jsons;
                    try (Stream<Path> walk = Files.walk(data)) {
                        jsons = walk.filter(p -> p.toString().endsWith(".json")).sorted().toList();
                    }
                    for (Path path : jsons) {
                        try (InputStream in = Files.newInputStream(path)) {
                            add(files, folder, data.relativize(path).toString().replace('\\', '/'), in);
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        List<JarEntry> entries = jar.stream()
                                .filter(e -> e.getName().startsWith("data/") && e.getName().endsWith(".json")).toList();
                        for (JarEntry entry : entries) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                add(files, folder, entry.getName().substring("data/".length()), in);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    /** Adds a file given as {@code <ns>/<folder>/<path>.json} (relative to data/); other files are ignored. */
    private static void add(Map<class_2960, JsonElement> files, String folder, String relative, InputStream in) {
        int slash = relative.indexOf('/');
        if (slash < 0 || !relative.startsWith(folder + "/", slash + 1)) {
            return;
        }
        String path = relative.substring(slash + 1 + folder.length() + 1, relative.length() - ".json".length());
        class_2960 id = class_2960.method_12829(relative.substring(0, slash) + ":" + path);
        if (id != null && !files.containsKey(id)) {
            files.put(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
    }
}
