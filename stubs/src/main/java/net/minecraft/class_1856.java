/*
 * Matches stacks against a fixed item list or an item tag, parsed from an id, a "#"-prefixed tag
 * id or a list of ids, where an empty list or an unknown id is an error.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/* Stand-in for Minecraft's Ingredient (intermediary class_1856): a set of items, listed or given by an item tag. */
public final class class_1856 implements Predicate<class_1799> {
    /** CODEC: "ns:item", "#ns:tag" or a list of item ids. */
    public static final Codec<class_1856> field_46095 = new Codec<>() {
        @Override
        public <T> DataResult<class_1856> parse(DynamicOps<T> ops, T input) {
            DataResult<String> single = ops.getStringValue(input);
            if (single.isSuccess()) {
                String id = single.result().orElseThrow();
                if (id.startsWith("#")) {
                    class_2960 tagId = class_2960.method_12829(id.substring(1));
                    return tagId == null ? DataResult.error(() -> "Bad tag id: " + id)
                            : DataResult.success(new class_1856(List.of(), class_6862.method_40092(class_7923.field_41178.method_30517(), tagId)));
                }
                return item(id).map(item -> new class_1856(List.of(item), null));
            }
            return ops.getStream(input).flatMap(stream -> {
                List<class_1792> items = new ArrayList<>();
                for (T element : stream.toList()) {
                    DataResult<class_1792> item = ops.getStringValue(element).flatMap(class_1856::item);
                    if (item.isError()) {
                        return DataResult.error(() -> item.errorMessage().orElse("Bad ingredient"));
                    }
                    items.add(item.result().orElseThrow());
                }
                return items.isEmpty() ? DataResult.error(() -> "Empty ingredient") : DataResult.success(new class_1856(items, null));
            });
        }
    };

    /** PACKET_CODEC: the matching items (a tag is sent as its members). */
    public static final class_9139<class_9129, class_1856> field_48355 = new class_9139<>() {
        @Override
        public class_1856 decode(class_9129 buf) {
            int size = class_9135.field_48550.decode(buf);
            List<class_1792> items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                items.add(class_7923.field_41178.method_63535(class_2960.method_60654(class_1799.readString(buf))));
            }
            return new class_1856(List.copyOf(items), null);
        }

        // A tag ingredient goes out as a count and then the string ids of the tag's current
        // members, so the receiver decodes a plain item list; Minecraft's Ingredient packet codec
        // sends a tag by its tag id instead.
        @Override
        public void encode(class_9129 buf, class_1856 ingredient) {
            List<class_1792> items = ingredient.items();
            class_9135.field_48550.encode(buf, items.size());
            for (class_1792 item : items) {
                class_1799.writeString(buf, class_7923.field_41178.method_10221(item).toString());
            }
        }
    };

    private final List<class_1792> items;
    private final class_6862<class_1792> tag;

    private class_1856(List<class_1792> items, class_6862<class_1792> tag) {
        this.items = items;
        this.tag = tag;
    }

    private static DataResult<class_1792> item(String id) {
        class_2960 itemId = class_2960.method_12829(id);
        return itemId == null ? DataResult.error(() -> "Bad item id: " + id)
                : class_7923.field_41178.method_17966(itemId).map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown item: " + id));
    }

    /** ofItems */
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toList(), null);
    }

    /** The listed items, or every registered item in the tag. */
    private List<class_1792> items() {
        if (tag == null) {
            return items;
        }
        return class_7923.field_41178.method_10220().filter(item -> standin.Tags.isIn(class_7923.field_41178, item, tag)).toList();
    }

    @Override
    public boolean test(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        return tag != null ? standin.Tags.isIn(class_7923.field_41178, stack.method_7909(), tag) : items.contains(stack.method_7909());
    }

    @Override
    public String toString() {
        return tag != null ? "Ingredient[#" + tag.comp_327() + "]" : "Ingredient" + items;
    }
}
