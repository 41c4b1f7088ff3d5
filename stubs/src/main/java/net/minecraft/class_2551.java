/*
 * Declares facing and waterlogged only; the game's wall sign also checks its support.
 */
package net.minecraft;

/* Stand-in for Minecraft's WallSignBlock (intermediary class_2551): a sign on a wall. */

public class class_2551 extends class_2478 {
    public class_2551(class_4719 type, class_4970.class_2251 settings) {
        super(type, settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, class_2741.field_12508);
    }
}
