package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/* Stand-in for Minecraft's RawShapedRecipe (intermediary class_8957): a shaped pattern of ingredients that matches a grid, also mirrored. */
public final class class_8957 {
    private static final Codec<Character> KEY_CODEC = Codec.STRING.comapFlatMap(
            s -> s.length() != 1 ? DataResult.error(() -> "Invalid key entry: '" + s + "' is an invalid symbol (must be 1 character only).")
                    : " ".equals(s) ? DataResult.error(() -> "Invalid key entry: ' ' is a reserved symbol.")
                    : DataResult.success(s.charAt(0)),
            String::valueOf);

    /** The pattern as written: its key and rows. */
    private record Data(Map<Character, class_1856> key, List<String> pattern) {
        static final MapCodec<Data> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.unboundedMap(KEY_CODEC, class_1856.field_46095).fieldOf("key").forGetter(Data::key),
                Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)
        ).apply(instance, Data::new));
    }

    /** CODEC: the "key" and "pattern" fields, beside the recipe's own fields. */
    public static final MapCodec<class_8957> field_47321 = Data.MAP_CODEC.validate(data -> {
        // Encoding a recipe that holds no pattern data, such as one decoded from a packet, throws
        // here; Minecraft's codec gives an error result instead.
        try {
            method_55087(data.key(), data.pattern());
            return DataResult.success(data);
        } catch (IllegalArgumentException e) {
            return DataResult.error(e::getMessage);
        }
    }).xmap(data -> method_55087(data.key(), data.pattern()), raw -> raw.data.orElseThrow());

    /** PACKET_CODEC: width, height, then each cell as an optional ingredient. */
    public static final class_9139<class_9129, class_8957> field_48359 = new class_9139<>() {
        @Override
        public class_8957 decode(class_9129 buf) {
            int w = class_9135.field_48550.decode(buf);
            int h = class_9135.field_48550.decode(buf);
            List<Optional<class_1856>> cells = new ArrayList<>(w * h);
            for (int i = 0; i < w * h; i++) {
                cells.add(buf.readBoolean() ? Optional.of(class_1856.field_48355.decode(buf)) : Optional.empty());
            }
            return new class_8957(w, h, cells, Optional.empty());
        }

        @Override
        public void encode(class_9129 buf, class_8957 raw) {
            class_9135.field_48550.encode(buf, raw.width);
            class_9135.field_48550.encode(buf, raw.height);
            for (Optional<class_1856> cell : raw.ingredients) {
                buf.writeBoolean(cell.isPresent());
                cell.ifPresent(ingredient -> class_1856.field_48355.encode(buf, ingredient));
            }
        }
    };

    private final int width;
    private final int height;
    private final List<Optional<class_1856>> ingredients;
    private final Optional<Data> data;
    private final int ingredientCount;
    private final boolean symmetrical;

    class_8957(int width, int height, List<Optional<class_1856>> ingredients, Optional<Data> data) {
        this.width = width;
        this.height = height;
        this.ingredients = List.copyOf(ingredients);
        this.data = data;
        this.ingredientCount = (int) ingredients.stream().filter(Optional::isPresent).count();
        boolean mirrorSame = true;
        for (int y = 0; y < height && mirrorSame; y++) {
            for (int x = 0; x < width / 2; x++) {
                if (!ingredients.get(x + y * width).equals(ingredients.get(width - 1 - x + y * width))) {
                    mirrorSame = false;
                    break;
                }
            }
        }
        this.symmetrical = mirrorSame;
    }

    /** create(key, rows...) */
    public static class_8957 method_55086(Map<Character, class_1856> key, String... pattern) {
        return method_55087(key, List.of(pattern));
    }

    /** create(key, rows): rows of equal length, trimmed of empty border rows and columns; ' ' is an empty cell. */
    public static class_8957 method_55087(Map<Character, class_1856> key, List<String> pattern) {
        if (pattern.isEmpty() || pattern.size() > 3) {
            throw new IllegalArgumentException("Invalid pattern: must have 1 to 3 rows");
        }
        int rowLength = pattern.get(0).length();
        for (String row : pattern) {
            if (row.length() != rowLength || row.length() > 3 || row.isEmpty()) {
                throw new IllegalArgumentException("Invalid pattern: each row must be the same width, 1 to 3 characters");
            }
        }
        List<String> rows = trim(pattern);
        int w = rows.isEmpty() ? 0 : rows.get(0).length();
        int h = rows.size();
        Set<Character> unused = new HashSet<>(key.keySet());
        List<Optional<class_1856>> cells = new ArrayList<>(w * h);
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                if (c == ' ') {
                    cells.add(Optional.empty());
                    continue;
                }
                class_1856 ingredient = key.get(c);
                if (ingredient == null) {
                    throw new IllegalArgumentException("Pattern references symbol '" + c + "' but it's not defined in the key");
                }
                unused.remove(c);
                cells.add(Optional.of(ingredient));
            }
        }
        if (!unused.isEmpty()) {
            throw new IllegalArgumentException("Key defines symbols that aren't used in pattern: " + unused);
        }
        return new class_8957(w, h, cells, Optional.of(new Data(key, pattern)));
    }

    private static List<String> trim(List<String> pattern) {
        int first = Integer.MAX_VALUE;
        int last = -1;
        List<String> rows = new ArrayList<>();
        for (String row : pattern) {
            String stripped = row.strip();
            if (!stripped.isEmpty() || !rows.isEmpty()) {
                rows.add(row);
            }
        }
        while (!rows.isEmpty() && rows.get(rows.size() - 1).isBlank()) {
            rows.remove(rows.size() - 1);
        }
        for (String row : rows) {
            for (int i = 0; i < row.length(); i++) {
                if (row.charAt(i) != ' ') {
                    first = Math.min(first, i);
                    last = Math.max(last, i);
                }
            }
        }
        List<String> result = new ArrayList<>();
        for (String row : rows) {
            result.add(row.substring(first, last + 1));
        }
        return result;
    }

    /** matches: the filled slots equal the pattern's, plain or mirrored. */
    public boolean method_55078(class_9694 input) {
        if (input.method_59990() != ingredientCount) {
            return false;
        }
        if (input.method_59991() == width && input.method_59992() == height) {
            if (!symmetrical && matches(input, true)) {
                return true;
            }
            return matches(input, false);
        }
        return false;
    }

    private boolean matches(class_9694 input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Optional<class_1856> ingredient = mirrored
                        ? ingredients.get(width - x - 1 + y * width)
                        : ingredients.get(x + y * width);
                class_1799 stack = input.method_59985(x, y);
                if (ingredient.isPresent() ? !ingredient.get().test(stack) : !stack.method_7960()) {
                    return false;
                }
            }
        }
        return true;
    }
}
