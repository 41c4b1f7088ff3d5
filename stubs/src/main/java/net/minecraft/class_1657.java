package net.minecraft;

/* Stand-in for Minecraft's PlayerEntity (intermediary class_1657): profile, abilities, inventory, cooldowns, messages. */

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory;
    private final class_1796 itemCooldownManager = new class_1796();
    public class_1703 field_7512;

    public class_1657(class_1937 world, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.gameProfile = gameProfile;
        this.field_6021 = gameProfile.getId();
        this.inventory = new class_1661(this);
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1);
    }

    public GameProfile method_7334() {
        return gameProfile;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    public boolean method_7325() {
        return false;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    public void method_7277(class_1297 target) {
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    /** Throws the stack from the eyes in the looking direction (null for an empty stack). */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_243 look = this.method_5828(1.0f).method_1021(0.3);
        class_1542 item = new class_1542(this.method_37908(), this.method_23317(), this.method_23320() - 0.3,
                this.method_23321(), stack, look.field_1352, look.field_1351 + 0.1, look.field_1350);
        item.method_6982(40);
        this.method_37908().method_8649(item);
        return item;
    }

    /** getProjectileType: the arrows the weapon would shoot: the off hand's, else the first in the inventory; in creative always one. */
    public class_1799 method_18808(class_1799 weapon) {
        if (this.method_5998(class_1268.field_5810).method_31574(class_1802.field_8107)) {
            return this.method_5998(class_1268.field_5810);
        }
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (inventory.method_5438(slot).method_31574(class_1802.field_8107)) {
                return inventory.method_5438(slot);
            }
        }
        return this.method_7337() ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
    }

    /** Creative players take only damage that bypasses invulnerability. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (this.method_7337() && !source.method_48789(class_8103.field_42242)) {
            return false;
        }
        return super.method_64397(world, source, amount);
    }

    /**
     * attack: a full-strength melee hit with the main-hand item (attack damage plus the item's bonus); a hit that
     * dealt damage runs the item's postHit and, when that counts, postDamageEntity. No crits, knockback or sweeps.
     */
    public void method_7324(class_1297 target) {
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        class_1799 weapon = this.method_6047();
        class_1282 source = this.method_48923().method_48802(this);
        float damage = (float) this.method_45325(class_5134.field_23721);
        damage += weapon.method_7909().method_58403(target, damage, source);
        if (target.method_64397(world, source, damage) && target instanceof class_1309 living && !weapon.method_7960()) {
            if (weapon.method_7909().method_7873(weapon, living, this)) {
                weapon.method_7909().method_59978(weapon, living, this);
            }
        }
    }

    /** interact: the entity's own interaction first, then the held stack's use on a living entity. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = entity.method_5688(this, hand);
        if (result.method_23665()) {
            return result;
        }
        class_1799 stack = this.method_5998(hand);
        if (!stack.method_7960() && entity instanceof class_1309 living) {
            return stack.method_7909().method_7847(stack, this, living, hand);
        }
        return class_1269.field_5811;
    }

    /** Counts down cooldowns and lets the entities the player touches react (onPlayerCollision). */
    @Override
    public void method_6007() {
        itemCooldownManager.method_7903();
        super.method_6007();
        if (this.method_29504() || this.method_7325()) {
            return;
        }
        List<class_1297> touching = this.method_37908().method_8333(this, this.method_5829().method_1009(1.0, 0.5, 1.0),
                e -> !e.method_31481());
        for (class_1297 entity : touching) {
            entity.method_5694(this);
        }
    }
}
