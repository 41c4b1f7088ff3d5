package net.minecraft;

/* Stand-in for Minecraft's CustomPayload (intermediary class_8710): a custom network packet body with its id. */
public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** codecOf(encoder, decoder) */
    static <B extends class_2540, T extends class_8710> class_9139<B, T> method_56484(class_9142<B, T> encoder, class_9141<B, T> decoder) {
        return class_9139.method_56438(encoder, decoder);
    }

    /** Stand-in for CustomPayload.Id. */
    public record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }

    /** Stand-in for CustomPayload.Type: a payload id with its packet codec. */
    public record class_9155<B extends class_2540, T extends class_8710>(class_9154<T> comp_2243, class_9139<B, T> comp_2244) {
    }
}
