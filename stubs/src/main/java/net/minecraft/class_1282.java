package net.minecraft;

/* Stand-in for Minecraft's DamageSource (intermediary class_1282): damage type entry, direct source, attacker, position. */
public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;
    private final class_1297 source;
    private final class_243 position;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker, class_243 position) {
        this.type = type;
        this.attacker = attacker;
        this.source = source;
        this.position = position;
    }

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this(type, source, attacker, null);
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null, null);
    }

    /** The entity that dealt the damage directly (e.g. the projectile). */
    public class_1297 method_5526() {
        return source;
    }

    /** The entity responsible (e.g. the shooter). */
    public class_1297 method_5529() {
        return attacker;
    }

    public String method_5525() {
        return type.comp_349().comp_1242();
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40220(tag);
    }

    public boolean method_49708(class_5321<class_8110> typeKey) {
        return type.method_40225(typeKey);
    }

    @Override
    public String toString() {
        return "DamageSource (" + method_5525() + ")";
    }
}
