package net.minecraft;

/* Stand-in for Minecraft's PowderSnowBucketItem (intermediary class_5634): a bucket that places its block. */
public class class_5634 extends class_1747 {
    public class_5634(class_2248 block, class_3414 placeSound, class_1792.class_1793 settings) {
        super(block, settings);
    }
}
