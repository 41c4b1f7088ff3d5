package net.minecraft;

/* Stand-in for Minecraft's BossBar (intermediary class_1259): a named bar with a fill percent, colour and style. */

import java.util.UUID;

public abstract class class_1259 {
    private final UUID uuid;
    protected class_2561 name;
    protected float percent;
    protected class_1260 color;
    protected class_1261 style;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.style = style;
        this.percent = 1.0F;
    }

    /** setPercent */
    public void method_5408(float percent) {
        this.percent = percent;
    }

    /** Stand-in for BossBar.Color. */
    public enum class_1260 {
        /** PINK */
        field_5788,
        /** BLUE */
        field_5780,
        /** RED */
        field_5784,
        /** PURPLE */
        field_5783
    }

    /** Stand-in for BossBar.Style. */
    public enum class_1261 {
        /** PROGRESS */
        field_5795,
        /** NOTCHED_20 */
        field_5790
    }
}
