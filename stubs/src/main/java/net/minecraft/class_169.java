package net.minecraft;

/* Stand-in for Minecraft's ContextParameter (intermediary class_169): a typed key of a loot context's parameters. */
public class class_169<T> {
    private final class_2960 id;

    public class_169(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "<parameter " + id + ">";
    }
}
