package com.brinebex;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/**
 * A player joined to the test game, acting the way a client's packets make the server act:
 * item use, block use and breaking through the player's interaction manager, entity attack and
 * use and item release through its play connection (which fires the Fabric callbacks). {@link #leave()} takes it
 * out of the game again.
 */
public final class TestPlayer {
    public final class_3222 entity;

    private TestPlayer(class_3222 entity) {
        this.entity = entity;
    }

    /** A survival player standing at the position, listed by the server and in the overworld. */
    public static TestPlayer join(String name, double x, double y, double z) {
        class_3222 player = class_3222.create(TestGame.server(), TestGame.overworld(), name, x, y, z);
        TestGame.server().method_3760().connect(player);
        return new TestPlayer(player);
    }

    public class_1799 hold(class_1799 stack) {
        entity.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    /** Right-click with the main hand on the given face of the block. */
    public class_1269 useOn(class_2338 pos, class_2350 side) {
        class_243 hit = class_243.method_24953(pos).method_1019(class_243.method_24954(side.method_62675()).method_1021(0.5));
        return entity.field_13974.method_14262(entity, entity.method_37908(), entity.method_6047(), class_1268.field_5808,
                new class_3965(hit, side, pos, false));
    }

    /** Right-click with the main hand in the air. */
    public class_1269 use() {
        return entity.field_13974.method_14256(entity, entity.method_37908(), entity.method_6047(), class_1268.field_5808);
    }

    /** Lets go of the right button: the item in use is released (a drawn bow shoots). */
    public void release() {
        entity.field_13987.releaseUseItem();
    }

    public boolean breakBlock(class_2338 pos) {
        return entity.field_13974.method_14266(pos);
    }

    public class_1269 attack(class_1297 target) {
        return entity.field_13987.attackEntity(target);
    }

    public class_1269 interact(class_1297 target) {
        return entity.field_13987.interactEntity(target, class_1268.field_5808);
    }

    public void leave() {
        TestGame.server().method_3760().method_14611(entity);
    }
}
