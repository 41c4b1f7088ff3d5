package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

/* Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab with a name, an icon and the entries its collector gives. */
public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private final List<class_1799> displayStacks = new ArrayList<>();

    class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    /** updateEntries: asks the collector again for the tab's stacks. */
    public void method_47306(class_8128 context) {
        displayStacks.clear();
        entryCollector.accept(context, item -> displayStacks.add(new class_1799(item)));
    }

    /** getDisplayStacks: the stacks from the last updateEntries. */
    public Collection<class_1799> method_47313() {
        return displayStacks;
    }

    /** Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {
        };

        /** The Fabric builder's start (no row or column: tabs are not laid out here). */
        public class_7913() {
        }

        /** icon */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        /** displayName */
        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** entries */
        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        /** build */
        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }

    /** Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Stand-in for ItemGroup.Entries. */
    @FunctionalInterface
    public interface class_7704 {
        /** add(item) */
        void method_45421(class_1935 item);
    }

    /** Stand-in for ItemGroup.DisplayContext (enabled features, permissions and lookup are not modelled). */
    public record class_8128() {
    }
}
