package net.minecraft;

/* Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): the component types items and stacks use. */
public class class_9334 {
    /** MAX_STACK_SIZE */
    public static final class_9331<Integer> field_50071 = register("max_stack_size");
    /** MAX_DAMAGE */
    public static final class_9331<Integer> field_50072 = register("max_damage");
    /** DAMAGE */
    public static final class_9331<Integer> field_49629 = register("damage");
    /** UNBREAKABLE */
    public static final class_9331<class_9300> field_49630 = register("unbreakable");
    /** ENCHANTMENTS */
    public static final class_9331<class_9304> field_49633 = register("enchantments");
    /** STORED_ENCHANTMENTS */
    public static final class_9331<class_9304> field_49643 = register("stored_enchantments");
    /** FOOD */
    public static final class_9331<class_4174> field_50075 = register("food");
    /** POTION_CONTENTS */
    public static final class_9331<class_1844> field_49651 = register("potion_contents");

    /**
     * The game enters each type in the data component type registry along with its codecs. This
     * stub makes a bare key that carries only its id in toString, so keys are told apart by
     * identity alone.
     */
    private static <T> class_9331<T> register(String id) {
        return new class_9331<T>() {
            @Override
            public String toString() {
                return "minecraft:" + id;
            }
        };
    }
}
