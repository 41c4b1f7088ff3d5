/*
 * Tracks a living entity's health, attributes, status effects, equipment and item use; its tick
 * counts down the hurt and invulnerability timers, runs effects and the death countdown, then AI
 * and a simple movement step.
 */
package net.minecraft;

/* Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, attributes, status effects, equipment, item use, death, movement. */

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final class_6862<class_8110> IS_FIRE = class_6862.method_40092(class_7924.field_42534, class_2960.method_60656("is_fire"));
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private float lastDamageTaken;
    private boolean deathHandled;
    private class_1309 attacker;
    private int lastAttackedTime;
    public int field_6008;
    public int field_6235;
    public int field_6254;
    public int field_6213;
    public float field_6283;
    public float field_6241;
    public float field_6220;
    public float field_6259;
    protected boolean field_6272;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type), this::onAttributeUpdated);
        this.health = this.method_6063();
        this.method_18382();
        this.field_6283 = this.method_36454();
        this.field_6241 = this.method_36454();
    }

    /**
     * Registers no tracked data, unlike Minecraft, where LivingEntity adds its health, flags and
     * effect entries; health here is a plain field.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_47761)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_47760);
    }

    // ---- NBT ----

    @Override
    public void method_5652(class_2487 nbt) {
        // Only these three values are written, whereas Minecraft also saves attributes, active
        // effects, the absorption amount and more.
        nbt.method_10548("Health", health);
        nbt.method_10569("HurtTime", field_6235);
        nbt.method_10569("DeathTime", field_6213);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) this.method_6033(nbt.method_10583("Health"));
        this.field_6235 = nbt.method_10550("HurtTime");
        this.field_6213 = nbt.method_10550("DeathTime");
    }

    // ---- health ----

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, this.method_6063()));
    }

    public final float method_6063() {
        return (float) this.method_45325(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (this.method_6032() > 0.0f) {
            this.method_6033(this.method_6032() + amount);
        }
    }

    public boolean method_29504() {
        return this.method_6032() <= 0.0f;
    }

    @Override
    public boolean method_5805() {
        return !this.method_31481() && this.method_6032() > 0.0f;
    }

    public float method_55693() {
        return (float) this.method_45325(class_5134.field_47760);
    }

    public boolean method_6128() {
        // This is fixed to false here, while Minecraft reports whether the entity is gliding.
        return false;
    }

    // ---- attributes ----

    private void onAttributeUpdated(class_1324 instance) {
        if (instance.method_6198() == class_5134.field_23716) {
            if (this.method_6032() > this.method_6063()) {
                this.method_6033(this.method_6063());
            }
        } else if (instance.method_6198() == class_5134.field_47760) {
            this.method_18382();
        }
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return super.method_18377(pose).method_18383(this.method_55693());
    }

    public class_5131 method_6127() {
        return attributes;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.method_45329(attribute);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.method_26852(attribute);
    }

    // ---- status effects ----

    /** Asked before any effect is added; an effect this returns false for is not stored. */
    public boolean method_6049(class_1293 effect) {
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        return this.method_37222(effect, null);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        if (!this.method_6049(effect)) {
            return false;
        }
        class_1293 existing = activeStatusEffects.get(effect.method_5579());
        if (existing == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            this.method_6020(effect, source);
            return true;
        }
        if (existing.method_5590(effect)) {
            this.method_6009(existing, true, source);
            return true;
        }
        return false;
    }

    protected void method_6020(class_1293 effect, class_1297 source) {
        effect.method_5579().comp_349().method_52520(attributes, effect.method_5578());
        effect.method_58618(this);
    }

    protected void method_6009(class_1293 effect, boolean reapplyEffect, class_1297 source) {
        if (reapplyEffect) {
            class_1291 type = effect.method_5579().comp_349();
            type.method_5562(attributes);
            type.method_52520(attributes, effect.method_5578());
        }
    }

    protected void method_6129(Collection<class_1293> effects) {
        for (class_1293 effect : effects) {
            effect.method_5579().comp_349().method_5562(attributes);
        }
        if (this.method_6032() > this.method_6063()) {
            this.method_6033(this.method_6063());
        }
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return activeStatusEffects.values();
    }

    public Map<class_6880<class_1291>, class_1293> method_6088() {
        return activeStatusEffects;
    }

    /** Ticks every active effect (its hooks run through StatusEffectInstance) and drops the ended ones. */
    protected void method_6050() {
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }
        Collection<class_1293> ended = new ArrayList<>();
        for (Iterator<class_1293> it = new ArrayList<>(activeStatusEffects.values()).iterator(); it.hasNext(); ) {
            class_1293 effect = it.next();
            if (!effect.method_5585(world, this, () -> { })) {
                if (activeStatusEffects.get(effect.method_5579()) == effect) {
                    activeStatusEffects.remove(effect.method_5579());
                    ended.add(effect);
                }
            }
        }
        if (!ended.isEmpty()) {
            this.method_6129(ended);
        }
    }

    // ---- equipment ----

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return this.method_6118(class_1304.field_6173);
    }

    public class_1799 method_59958() {
        return this.method_6047();
    }

    // ---- using an item over time ----

    /** setCurrentHand: starts using the hand's stack for its item's use time (not while another is in use). */
    public void method_6019(class_1268 hand) {
        class_1799 stack = this.method_5998(hand);
        if (!stack.method_7960() && activeItemStack.method_7960()) {
            activeItemStack = stack;
            activeHand = hand;
            itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        }
    }

    /** While the hand still holds the stack in use, counts its use down; at zero (on the server) the item's finishUsing runs. */
    private void tickActiveItemStack() {
        if (activeItemStack.method_7960()) {
            return;
        }
        // The item's per-tick use hook is never called while counting down, unlike Minecraft,
        // where items such as a crossbow react on every tick of use.
        if (this.method_5998(activeHand) != activeItemStack) {
            activeItemStack = class_1799.field_8037;
        } else if (--itemUseTimeLeft == 0 && !this.method_37908().field_9236) {
            class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, this.method_37908(), this);
            activeItemStack = class_1799.field_8037;
            if (result != this.method_5998(activeHand)) {
                this.method_6122(activeHand, result);
            }
        }
    }

    /** stopUsingItem: the item in use gets onStoppedUsing with the ticks left (a bow shoots); then nothing is in use. */
    public void method_6075() {
        class_1799 stack = activeItemStack;
        activeItemStack = class_1799.field_8037;
        if (!stack.method_7960()) {
            stack.method_7909().method_7840(stack, this.method_37908(), this, itemUseTimeLeft);
        }
    }

    // ---- damage and death ----

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = this.field_6012;
    }

    /**
     * Reduces health by the amount (during the invulnerability ticks only by the excess over the
     * last hit); at 0 health onDeath runs. A fire-immune entity takes no fire damage (#is_fire). Returns whether
     * damage was dealt.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (this.method_5655() && !source.method_48789(class_8103.field_42242)) {
            return false;
        }
        if (this.method_5753() && source.method_48789(IS_FIRE)) {
            return false;
        }
        if (this.method_29504() || this.method_31481()) {
            return false;
        }
        if (amount <= 0) {
            return false;
        }
        // Armor, enchantments and Resistance do not lower the amount before health drops, as they
        // do in Minecraft.
        float dealt = amount;
        if (this.field_6008 > 10) {
            if (amount <= this.lastDamageTaken) {
                return false;
            }
            dealt = amount - this.lastDamageTaken;
            this.lastDamageTaken = amount;
        } else {
            this.lastDamageTaken = amount;
            this.field_6008 = 20;
            this.field_6254 = 10;
            this.field_6235 = 10;
        }
        if (source.method_5529() instanceof class_1309 living) {
            this.method_6015(living);
        }
        this.method_6033(this.method_6032() - dealt);
        if (this.method_29504()) {
            this.method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 damageSource) {
        if (this.method_31481() || this.deathHandled) {
            return;
        }
        // No loot or equipment is dropped here, unlike Minecraft's onDeath.
        this.deathHandled = true;
        this.field_6272 = true;
        if (this.method_37908() instanceof class_3218 world && damageSource.method_5529() instanceof class_1657
                && this instanceof class_1308 mob && mob.field_6194 > 0) {
            class_1303.method_31493(world, this.method_19538(), mob.field_6194);
        }
    }

    protected void method_6108() {
        ++this.field_6213;
        if (this.field_6213 >= 20 && !this.method_31481()) {
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Damage starts after a fixed 3 blocks and is rounded up (a 5.5-block fall at multiplier 1
        // deals 3), whereas Minecraft reads the safe-fall-distance and fall-damage-multiplier
        // attributes.
        int damage = (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
        if (damage > 0 && this.method_37908() instanceof class_3218 world) {
            this.method_64397(world, damageSource, damage);
            return true;
        }
        return false;
    }

    protected void method_6087(class_1297 entity) {
    }

    /** Line of sight between the eyes: no block with a collision shape on the segment (up to 128 blocks). */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != this.method_37908()) {
            return false;
        }
        class_243 from = this.method_33571();
        class_243 to = entity.method_33571();
        double length = from.method_1022(to);
        if (length > 128.0) {
            return false;
        }
        // Points are sampled a quarter block apart and both ends are skipped (a 2.5-block gap
        // tests 9 points), unlike Minecraft's exact raycast, so a block the segment only clips
        // between samples does not block sight.
        int steps = (int) Math.ceil(length * 4);
        for (int i = 1; i < steps; i++) {
            double t = i / (double) steps;
            double x = from.field_1352 + (to.field_1352 - from.field_1352) * t;
            double y = from.field_1351 + (to.field_1351 - from.field_1351) * t;
            double z = from.field_1350 + (to.field_1350 - from.field_1350) * t;
            if (this.isSolid((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z))) {
                return false;
            }
        }
        return true;
    }

    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        // The entity moves at once and success is reported, unlike Minecraft, which looks for
        // ground and free room and returns false, staying put, when it finds none.
        this.method_30634(x, y, z);
        return true;
    }

    public void method_5847(float headYaw) {
        this.field_6241 = headYaw;
    }

    public void method_5636(float bodyYaw) {
        this.field_6283 = bodyYaw;
    }

    // ---- ticking ----

    @Override
    public void method_5670() {
        this.field_6220 = this.field_6283;
        this.field_6259 = this.field_6241;
        super.method_5670();
        if (this.field_6235 > 0) {
            --this.field_6235;
        }
        if (this.field_6008 > 0) {
            --this.field_6008;
        }
        if (this.method_29504() && this.method_37908() instanceof class_3218) {
            this.method_6108();
        }
        this.method_6050();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.tickActiveItemStack();
        if (!this.method_31481()) {
            this.method_6007();
        }
    }

    /** Runs the AI (server side, alive only), then moves by the velocity and applies gravity and drag. */
    public void method_6007() {
        if (!this.method_29504() && this.method_37908() instanceof class_3218) {
            this.method_6023();
        }
        class_243 velocity = this.method_18798();
        if (Math.abs(velocity.field_1352) < 0.003) velocity = new class_243(0, velocity.field_1351, velocity.field_1350);
        if (Math.abs(velocity.field_1350) < 0.003) velocity = new class_243(velocity.field_1352, velocity.field_1351, 0);
        this.method_18799(velocity);
        this.method_5784(class_1313.field_6308, velocity);
        class_243 after = this.method_18798();
        // Ground drag is fixed at 0.546, whatever the block below, where Minecraft uses the
        // block's slipperiness; no movement input, jumping or fluid handling applies, so a ground
        // speed of 0.2 becomes about 0.109.
        double drag = this.method_24828() ? 0.546 : 0.91;
        double vy = after.field_1351;
        if (!this.method_5740()) {
            vy = (vy - 0.08) * 0.98;
        } else {
            vy *= 0.91;
        }
        this.method_18800(after.field_1352 * drag, vy, after.field_1350 * drag);
    }

    protected void method_6023() {
    }
}
