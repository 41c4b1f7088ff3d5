package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/* Stand-in for Minecraft's RandomChanceLootCondition (intermediary class_219): passes with a fixed chance. */
public record class_219(float comp_1870) implements class_5341 {
    private static final MapCodec<class_219> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("chance").forGetter(class_219::comp_1870)
    ).apply(instance, class_219::new));
    /**
     * Registers "random_chance" only once this class loads, not with the game's other condition
     * types at startup.
     */
    private static final class_5342 TYPE = class_2378.method_10230(class_7923.field_41135, class_2960.method_60656("random_chance"),
            new class_5342(CODEC));

    /** builder */
    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(chance);
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    @Override
    public boolean test(class_47 context) {
        return context.method_294().method_43057() < comp_1870;
    }
}
