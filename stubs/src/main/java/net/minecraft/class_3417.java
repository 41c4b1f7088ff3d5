/*
 * Declares only these sound events, each registered into the sound-event registry under its
 * vanilla id when the class loads, whereas the game's class registers every vanilla sound in the
 * same way.
 */
package net.minecraft;

/* Stand-in for Minecraft's SoundEvents (intermediary class_3417): the vanilla sounds the mod plays, under their real ids. */
public class class_3417 {
    public static final class_3414 field_14545 = register("entity.illusioner.cast_spell");
    public static final class_3414 field_14550 = register("entity.ender_dragon.flap");
    public static final class_3414 field_14649 = register("entity.iron_golem.attack");
    public static final class_3414 field_14671 = register("entity.ender_dragon.growl");
    public static final class_3414 field_14675 = register("item.axe.strip");
    public static final class_3414 field_14702 = register("entity.firework_rocket.launch");
    public static final class_3414 field_14703 = register("block.beacon.activate");
    public static final class_3414 field_14733 = register("entity.ravager.roar");
    public static final class_3414 field_14737 = register("entity.generic.splash");
    public static final class_3414 field_14751 = register("block.shulker_box.close");
    public static final class_3414 field_14763 = register("entity.slime.death");
    public static final class_3414 field_14789 = register("entity.llama.spit");
    public static final class_3414 field_14839 = register("entity.splash_potion.break");
    public static final class_3414 field_14873 = register("entity.snowball.throw");
    public static final class_3414 field_14879 = register("entity.enderman.teleport");
    public static final class_3414 field_14890 = register("item.chorus_fruit.teleport");
    public static final class_3414 field_14891 = register("block.beacon.power_select");
    public static final class_3414 field_14910 = register("entity.splash_potion.throw");
    public static final class_3414 field_14919 = register("entity.slime.jump");
    public static final class_3414 field_14970 = register("entity.blaze.shoot");
    public static final class_6880.class_6883<class_3414> field_15001 = registerReference("item.trident.throw");
    public static final class_3414 field_15013 = register("item.firecharge.use");
    public static final class_3414 field_15016 = register("entity.player.attack.crit");
    public static final class_3414 field_15057 = register("entity.creeper.primed");
    public static final class_3414 field_15095 = register("entity.slime.squish");
    public static final class_3414 field_15146 = register("entity.ravager.death");
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("entity.generic.explode");
    public static final class_3414 field_15238 = register("entity.phantom.swoop");
    public static final class_3414 field_19197 = register("block.end_portal_frame.fill");
    public static final class_3414 field_19344 = register("block.beacon.deactivate");
    public static final class_3414 field_20604 = register("entity.bee.loop_aggressive");
    public static final class_3414 field_21070 = register("block.honey_block.break");
    public static final class_3414 field_21072 = register("block.honey_block.hit");
    public static final class_3414 field_21074 = register("block.honey_block.slide");
    public static final class_6880.class_6883<class_3414> field_21866 = registerReference("item.armor.equip_netherite");
    public static final class_3414 field_26979 = register("block.amethyst_block.break");
    public static final class_3414 field_26980 = register("block.amethyst_block.chime");
    public static final class_3414 field_27847 = register("item.bucket.empty_powder_snow");
    public static final class_3414 field_33433 = register("item.bone_meal.use");
    public static final class_3414 field_38061 = register("entity.warden.agitated");
    public static final class_3414 field_38065 = register("entity.warden.death");
    public static final class_3414 field_38066 = register("entity.warden.dig");
    public static final class_3414 field_38067 = register("entity.warden.emerge");
    public static final class_3414 field_38068 = register("entity.warden.heartbeat");
    public static final class_3414 field_38075 = register("entity.warden.roar");
    public static final class_3414 field_38370 = register("entity.allay.item_given");
    public static final class_3414 field_38830 = register("entity.warden.sonic_boom");
    public static final class_3414 field_38831 = register("entity.warden.sonic_charge");
    public static final class_3414 field_43154 = register("block.amethyst_block.resonate");

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }

    private static class_6880.class_6883<class_3414> registerReference(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
