/*
 * Each layer is reduced to a name, an optional texture and a translucency flag, with no vertex
 * format, shader or draw state as in Minecraft's RenderLayer, and instances are cached by name
 * plus texture, so equal requests return the same object.
 */
package net.minecraft;

/* Stand-in for Minecraft's RenderLayer (intermediary class_1921): a named layer, with its texture for the entity layers; one instance per name and texture. */

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import org.jetbrains.annotations.Nullable;

public class class_1921 {
    private static final Map<String, class_1921> LAYERS = new ConcurrentHashMap<>();

    private final String name;
    @Nullable
    private final class_2960 texture;
    private final boolean translucent;

    private class_1921(String name, @Nullable class_2960 texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    private static class_1921 of(String name, @Nullable class_2960 texture, boolean translucent) {
        String key = texture == null ? name : name + "[" + texture + "]";
        return LAYERS.computeIfAbsent(key, k -> new class_1921(name, texture, translucent));
    }

    /** getSolid */
    public static class_1921 method_23577() {
        return of("solid", null, false);
    }

    /** getCutoutMipped */
    public static class_1921 method_23579() {
        return of("cutout_mipped", null, false);
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return of("cutout", null, false);
    }

    /** getTranslucent */
    public static class_1921 method_23583() {
        return of("translucent", null, true);
    }

    /** getEntityCutoutNoCull */
    public static class_1921 method_23578(class_2960 texture) {
        return of("entity_cutout_no_cull", texture, false);
    }

    /** getEntityTranslucent */
    public static class_1921 method_23580(class_2960 texture) {
        return of("entity_translucent", texture, true);
    }

    /** getItemEntityTranslucentCull */
    public static class_1921 method_29379(class_2960 texture) {
        return of("item_entity_translucent_cull", texture, true);
    }

    /** getEntityTranslucentEmissive */
    public static class_1921 method_42600(class_2960 texture) {
        return of("entity_translucent_emissive", texture, true);
    }

    /** getGuiTextured */
    public static class_1921 method_62277(class_2960 texture) {
        return of("gui_textured", texture, true);
    }

    /** getLightning */
    public static class_1921 method_23593() {
        return of("lightning", null, true);
    }

    /** getLines */
    public static class_1921 method_23594() {
        return of("lines", null, true);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
