package net.minecraft;

/* Stand-in for Minecraft's SpawnEggItem (intermediary class_1826): names the mob type it spawns. */
public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    /** useOnBlock: on the server the mob appears on the clicked face, initialized for a spawn egg, and one egg is spent. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        if (!(context.method_8045() instanceof class_3218 world)) {
            return class_1269.field_5812;
        }
        class_2338 clicked = context.method_8037();
        class_2338 pos = world.method_8320(clicked).method_26220(world, clicked).method_1110()
                ? clicked : clicked.method_10093(context.method_8038());
        class_1297 entity = type.method_5883(world, class_3730.field_16465);
        if (entity == null) {
            return class_1269.field_5812;
        }
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                world.method_8409().method_43057() * 360.0f, 0.0f);
        if (entity instanceof class_1308 mob) {
            mob.method_5943(world, world.method_8404(pos), class_3730.field_16465, null);
        }
        world.method_8649(entity);
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
