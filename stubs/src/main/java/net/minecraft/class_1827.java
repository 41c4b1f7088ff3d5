package net.minecraft;

/* Stand-in for Minecraft's VerticallyAttachableBlockItem (intermediary class_1827): places a standing block, or its wall form on a side face. */
public class class_1827 extends class_1747 {
    private final class_2248 wallBlock;
    private final class_2350 verticalAttachmentDirection;

    public class_1827(class_2248 standingBlock, class_2248 wallBlock, class_2350 verticalAttachmentDirection, class_1792.class_1793 settings) {
        super(standingBlock, settings);
        this.wallBlock = wallBlock;
        this.verticalAttachmentDirection = verticalAttachmentDirection;
        field_8003.put(wallBlock, this);
    }

    /** The standing form on the face toward the attachment direction's opposite, the wall form on a side face. */
    @Override
    protected class_2680 method_7707(class_1750 context) {
        class_2350 side = context.method_8038();
        boolean vertical = side == verticalAttachmentDirection.method_10153() || side == verticalAttachmentDirection;
        class_2680 first = vertical ? method_7711().method_9605(context) : wallBlock.method_9605(context);
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (first != null && first.method_26184(world, pos)) {
            return first;
        }
        class_2680 second = vertical ? wallBlock.method_9605(context) : method_7711().method_9605(context);
        return second != null && second.method_26184(world, pos) ? second : null;
    }
}
