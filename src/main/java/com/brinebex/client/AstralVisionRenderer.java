package com.brinebex.client;

import com.brinebex.handler.AstralVision;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;
import net.minecraft.class_9974;

/**
 * AstralVisionRenderer — "Astral Vision" highlighter. While the player wears astral vision, nearby blocks
 * that {@link AstralVision#isDangerous} flags get a wireframe outline, drawn after translucent world
 * rendering into the line buffer. The block list is rescanned every {@link #SCAN_INTERVAL} frames and
 * dropped as soon as the player stops wearing it.
 */
public final class AstralVisionRenderer {
    /**
     * Counted in render calls, not ticks. Between scans a listed block may have changed, which the
     * isDangerous recheck in render covers.
     */
    private static final int SCAN_INTERVAL = 7;
    /**
     * Bounds per-frame drawing. When the cap is hit, blocks later in scan order (higher dx, dy,
     * dz) are left out.
     */
    private static final int MAX_HIGHLIGHTS = 512;

    private static final List<class_2338> HIGHLIGHTS = new ArrayList<>();
    /**
     * Starts at 0, so the first frame scans at once. It is not reset when the list is dropped, so
     * after re-wearing the first scan can wait up to SCAN_INTERVAL frames.
     */
    private static int scanCooldown;

    // Bright cyan-green outline color.
    private static final float R = 0.45F;
    private static final float G = 0.95F;
    private static final float B = 0.90F;
    private static final float A = 0.75F;

    public static void init() {
        WorldRenderEvents.AFTER_TRANSLUCENT.register(AstralVisionRenderer::render);
    }

    /**
     * Runs every frame after translucent rendering. The scan still runs on frames where consumers
     * or matrices are null; only drawing is skipped.
     */
    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_1657 player = client.field_1724;
        class_638 world = client.field_1687;
        if (player == null || world == null || !AstralVision.isWearing(player)) {
            HIGHLIGHTS.clear(); // nothing drawn, stale list dropped
            return;
        }

        if (--scanCooldown <= 0) {
            scanCooldown = SCAN_INTERVAL;
            scan(world, player);
        }
        if (HIGHLIGHTS.isEmpty()) {
            return;
        }

        class_4597 consumers = context.consumers();
        class_4587 matrices = context.matrixStack();
        if (consumers == null || matrices == null) {
            return;
        }

        class_243 cam = context.camera().method_19326();
        class_4588 lines = consumers.getBuffer(class_1921.method_23594()); // vanilla's lines layer
        // Blocks with an empty shape get a full-block box; others get their shape's bounding box.
        for (class_2338 pos : HIGHLIGHTS) {
            class_2680 state = world.method_8320(pos);
            if (!AstralVision.isDangerous(state)) {
                continue; // the block changed since the last scan
            }
            class_265 shape = state.method_26218(world, pos);
            // Subtracting the camera position makes the box camera-relative, matching the
            // coordinates the matrix stack draws in.
            class_238 box = (shape.method_1110() ? class_238.method_30048(class_243.method_24953(pos), 1, 1, 1) : shape.method_1107().method_996(pos))
                    .method_989(-cam.field_1352, -cam.field_1351, -cam.field_1350);
            class_9974.method_62295(matrices, lines, box, R, G, B, A);
        }
    }

    private static void scan(class_638 world, class_1657 player) {
        HIGHLIGHTS.clear();
        // Cube of radius r around the feet, stopping once MAX_HIGHLIGHTS blocks are found.
        class_2338 origin = player.method_24515();
        // Radius 24 gives a 49-block cube, at most 117,649 positions per scan.
        int r = AstralVision.BLOCK_RANGE;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    pos.method_10103(origin.method_10263() + dx, origin.method_10264() + dy, origin.method_10260() + dz);
                    // Skip positions outside the world's height range.
                    if (world.method_31606(pos)) continue;
                    if (AstralVision.isDangerous(world.method_8320(pos))) {
                        // pos is one object reused for every position, so the stored entry must
                        // not be pos itself.
                        HIGHLIGHTS.add(pos.method_10062());
                        if (HIGHLIGHTS.size() >= MAX_HIGHLIGHTS) {
                            return;
                        }
                    }
                }
            }
        }
    }

    private AstralVisionRenderer() {}
}
