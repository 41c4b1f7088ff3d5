package net.minecraft;

/* Stand-in for Minecraft's ServerAdvancementLoader (intermediary class_2989): advancements by id (the stand-in loads none). */
public class class_2989 {
    /** get: the advancement with this id, or null when it is not loaded (always, here). */
    public class_8779 method_12896(class_2960 id) {
        return null;
    }
}
