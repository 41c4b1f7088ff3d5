package net.minecraft;

/* Stand-in for Minecraft's AdvancementEntry (intermediary class_8779): a loaded advancement named by its id. */
public final class class_8779 {
    private final class_2960 id;

    public class_8779(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
