package net.minecraft;

/* Stand-in for Minecraft's CampfireBlockEntity (intermediary class_3924): the block entity of a campfire. */
public class class_3924 extends class_2586 {
    public class_3924(class_2338 pos, class_2680 state) {
        super(class_2591.field_17380, pos, state);
    }
}
