package net.minecraft;

/* Stand-in for Minecraft's PotionItem (intermediary class_1812): a potion drunk over 32 ticks that gives its potion's effects. */
public class class_1812 extends class_1792 {
    public class_1812(class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    /** finishUsing: each effect of the stack's potion, an instant one applied at once (applyInstantEffect); one potion spent (not in creative). */
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1844 contents = stack.method_57824(class_9334.field_49651);
        if (world instanceof class_3218 serverWorld && contents != null && contents.potion().isPresent()) {
            for (class_1293 effect : contents.potion().get().comp_349().method_8049()) {
                class_1291 type = effect.method_5579().comp_349();
                if (type.method_5561()) {
                    type.method_5564(serverWorld, user, user, user, effect.method_5578(), 1.0);
                } else {
                    user.method_6092(new class_1293(effect));
                }
            }
        }
        if (!(user instanceof class_1657 player && player.method_7337())) {
            stack.method_7934(1);
        }
        return stack;
    }
}
