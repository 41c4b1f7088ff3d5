package net.minecraft;

/* Stand-in for Minecraft's PowderSnowBlock (intermediary class_5635): powder snow, which a bucket can scoop up. */

public class class_5635 extends class_2248 {
    public class_5635(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_1799 method_9700(class_1309 drainer, class_1936 world, class_2338 pos, class_2680 state) {
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        return new class_1799(class_1802.field_27876);
    }
}
