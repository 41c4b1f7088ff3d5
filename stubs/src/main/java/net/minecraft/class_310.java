package net.minecraft;

/* Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client's player, world, interaction manager, open screen, sounds, tick and frame. */

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import org.ladysnake.satin.api.event.ShaderEffectRenderCallback;
import standin.FrameBuffers;

public class class_310 {
    /** How far from the camera entities are drawn. */
    private static final double ENTITY_DISTANCE = 64.0;
    /** The packed light entities are drawn with: full brightness, as the host computes no lighting. */
    private static final int FULL_LIGHT = 0xF000F0;
    /** The scaled window size screens are laid out in (854x480 at GUI scale 2). */
    private static final int SCALED_WIDTH = 427;
    private static final int SCALED_HEIGHT = 240;

    private static class_310 instance;

    /** player */
    public class_746 field_1724;
    /** world */
    public class_638 field_1687;
    /** currentScreen */
    public class_437 field_1755;
    /** interactionManager: the player's clicks and uses toward the server, while in a world (null before). */
    public class_636 field_1761;
    /** Host entry: whether a shift key is held (the window's keys, which the host has none of). */
    public boolean shiftDown;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1142 musicTracker = new class_1142();
    private final class_776 blockRenderManager = new class_776();
    private final class_4184 camera = new class_4184();
    private final class_898 entityRenderDispatcher = new class_898();
    private final FrameBuffers frameBuffers = new FrameBuffers();
    private class_634 networkHandler;

    /** The one client of this game (as the game creates it before the client entry points run). */
    public class_310() {
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() {
        return instance;
    }

    /** setScreen: the old screen is removed, the new one is initialized at the window's size. */
    public void method_1507(class_437 screen) {
        class_437 old = field_1755;
        if (old != null && old != screen) {
            old.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, SCALED_WIDTH, SCALED_HEIGHT);
        }
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** getMusicTracker */
    public class_1142 method_1538() {
        return musicTracker;
    }

    /** getBlockRenderManager */
    public class_776 method_1541() {
        return blockRenderManager;
    }

    /** getNetworkHandler: the play connection, or null while not in a world. */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** Host entry: the connection joined (world and player set) or left (all null). */
    public void setNetworkHandler(class_634 handler) {
        this.networkHandler = handler;
        this.field_1687 = handler == null ? null : handler.method_2890();
        this.field_1724 = handler == null ? null : handler.player();
        this.field_1761 = handler == null ? null : new class_636(handler);
    }

    /** tick: the packets the server sent, the world's and the open screen's tick, then END_CLIENT_TICK. */
    public void method_1574() {
        if (networkHandler != null) {
            networkHandler.tick();
        }
        if (field_1687 != null) {
            field_1687.method_8441(() -> true);
        }
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * render: one frame, after the client's tick if {@code tick}. In a world the frame's world rendering (camera at
     * the player's eyes) draws the entities, fires Fabric's AFTER_TRANSLUCENT, then Satin's post-shader callback; what
     * is drawn stays in {@link #frameBuffers()}.
     */
    public void method_1523(boolean tick) {
        if (tick) {
            method_1574();
        }
        if (field_1687 == null || field_1724 == null) {
            return;
        }
        frameBuffers.clear();
        camera.method_19321(field_1687, field_1724, false, false, 1.0F);
        class_4587 matrices = new class_4587();
        renderEntities(matrices);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext() {
            @Override
            public class_4184 camera() {
                return camera;
            }

            @Override
            public class_4587 matrixStack() {
                return matrices;
            }

            @Override
            public class_4597 consumers() {
                return frameBuffers;
            }
        });
        ShaderEffectRenderCallback.EVENT.invoker().renderShaderEffects(1.0F);
    }

    /** Host entry: what the last frame drew, by render layer. */
    public FrameBuffers frameBuffers() {
        return frameBuffers;
    }

    /**
     * The world renderer's entity pass: each entity of the client's world near the camera, but the player itself (seen
     * in first person), is drawn through the entity render dispatcher relative to the camera and asked whether it has
     * an outline; the frame keeps the outlined ones.
     */
    private void renderEntities(class_4587 matrices) {
        entityRenderDispatcher.configure(camera);
        class_243 cameraPos = camera.method_19326();
        for (class_1297 entity : field_1687.method_8333(null, new class_238(cameraPos, cameraPos).method_1014(ENTITY_DISTANCE),
                other -> !other.method_5667().equals(field_1724.method_5667()))) {
            class_243 pos = entity.method_30950(1.0F).method_1020(cameraPos);
            entityRenderDispatcher.method_3954(entity, pos.field_1352, pos.field_1351, pos.field_1350, 1.0F, matrices, frameBuffers, FULL_LIGHT);
            if (hasOutline(entity)) {
                frameBuffers.outline(entity);
            }
        }
    }

    /** Whether the entity is drawn with an outline: only glowing ones (the Glowing effect) in the plain game. */
    private boolean hasOutline(class_1297 entity) {
        return entity instanceof class_1309 living && living.method_6059(class_1294.field_5912);
    }
}
