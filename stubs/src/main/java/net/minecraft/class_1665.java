package net.minecraft;

/* Stand-in for Minecraft's PersistentProjectileEntity (intermediary class_1665): an arrow-like projectile that flies with gravity 0.05, sticks where it hits a block and hurts the entity it hits. */
public abstract class class_1665 extends class_1676 {
    private boolean inGround;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** Stuck in a block it stays put; otherwise it hits what lies along this tick's motion, or moves and slows (drag 0.99, gravity 0.05). */
    @Override
    public void method_5773() {
        super.method_5773();
        if (inGround) {
            return;
        }
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            this.method_7488(hit);
            return;
        }
        class_243 velocity = this.method_18798();
        this.method_33574(this.method_19538().method_1019(velocity));
        this.method_18799(velocity.method_1021(0.99).method_1031(0.0, -0.05, 0.0));
    }

    /** Sticks at the hit point with no velocity. */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_33574(blockHitResult.method_17784());
        this.method_18799(class_243.field_1353);
        this.inGround = true;
    }

    /** Hurts the entity by twice its speed (rounded up), as a projectile of its owner, and is gone. */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        if (this.method_37908() instanceof class_3218 world) {
            float damage = (float) Math.ceil(this.method_18798().method_1033() * 2.0);
            class_1309 owner = this.method_24921() instanceof class_1309 living ? living : null;
            entityHitResult.method_17782().method_64397(world, this.method_48923().method_48800(this, owner), damage);
        }
        this.method_31472();
    }
}
