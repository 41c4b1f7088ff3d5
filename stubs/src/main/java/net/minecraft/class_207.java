package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/* Stand-in for Minecraft's InvertedLootCondition (intermediary class_207): passes when its term fails. */
public record class_207(class_5341 comp_1843) implements class_5341 {
    private static final MapCodec<class_207> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_7923.field_41135.method_39673().<class_5341>dispatch("condition", class_5341::method_29325, class_5342::comp_1882)
                    .fieldOf("term").forGetter(class_207::comp_1843)
    ).apply(instance, class_207::new));
    /**
     * Registers "inverted" only once this class loads; the game registers all its condition types
     * at startup.
     */
    private static final class_5342 TYPE = class_2378.method_10230(class_7923.field_41135, class_2960.method_60656("inverted"),
            new class_5342(CODEC));

    /** builder */
    public static class_5341.class_210 method_889(class_5341.class_210 term) {
        return () -> new class_207(term.method_840());
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    @Override
    public boolean test(class_47 context) {
        return !comp_1843.test(context);
    }
}
