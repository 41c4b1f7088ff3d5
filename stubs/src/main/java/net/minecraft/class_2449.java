package net.minecraft;

/* Stand-in for Minecraft's RedstoneOreBlock (intermediary class_2449): redstone ore, which can be lit. */

public class class_2449 extends class_2248 {
    public class_2449(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(class_2741.field_12548, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12548);
    }
}
