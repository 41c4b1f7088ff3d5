package net.minecraft;

/* Stand-in for Minecraft's DoorBlock (intermediary class_2323): a two-block door of a block set type. */

public class class_2323 extends class_2248 {
    private final class_8177 blockSetType;

    /**
     * Unlike Minecraft's door, nothing here opens it on use or redstone or places its upper half;
     * the stub only declares properties and the default state.
     */
    public class_2323(class_8177 type, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = type;
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12537, false)
                .method_11657(class_2741.field_12520, class_2750.field_12588)
                .method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12533, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12533, class_2741.field_12481, class_2741.field_12537, class_2741.field_12520, class_2741.field_12484);
    }
}
