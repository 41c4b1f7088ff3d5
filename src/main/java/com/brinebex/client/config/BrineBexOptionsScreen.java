/*
 * Builds an options screen whose toggle and cycling widgets edit a working config, then on close
 * compares it field by field with the original and, only if something differs and editing is
 * allowed, clamps it and either sends it to the server or saves it to the local path. The
 * constructor picks the source once: the server's synced config when ClientConfigState reports
 * one, otherwise the local file. While server-backed, each tick counts down a timer that
 * re-requests server state and rewrites the status line from ClientConfigState's last received
 * counters.
 */
package com.brinebex.client.config;

import com.brinebex.config.ConfigManager;
import com.brinebex.config.BrineBexConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7842;
import net.minecraft.class_7919;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

import org.jetbrains.annotations.Nullable;

/**
 * The World Evils options screen.
 *
 * <p>Without a server-side config the local config file is read on construction and written back when the
 * screen closes.
 *
 * <p>When the server provides its config ({@link ClientConfigState}), the screen shows the server’s values,
 * pushes changes to the server when it closes, and displays a status line with the live forced-chunk count,
 * evil chunks, and mean tick time. The controls are disabled for viewers without edit permission.
 */
public class BrineBexOptionsScreen extends class_437 {

    /**
     * Each cycling control offers only these values, and a stored value outside the list is
     * displayed as its nearest entry. The callback writes back only when the control is clicked,
     * so an off-list value stays in working until the user picks one.
     */
    private static final List<Integer> CAP_VALUES = List.of(0, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096);
    private static final List<Integer> PER_CYCLE_VALUES = List.of(1, 2, 4, 6, 8, 12, 16, 24, 32);
    private static final List<Integer> LAG_VALUES = List.of(20, 25, 30, 35, 40, 45, 50, 60, 70, 80, 90, 100);
    private static final List<Integer> SPREAD_VALUES = List.of(25, 50, 100, 200, 400, 800, 1600, 3200, 6400);

    /** How often to re-request the live status line from the server, in ticks. */
    private static final int REFRESH_INTERVAL = 20;

    /**
     * Screen handed back to field_22787.method_1507 when this one closes.
     */
    private final class_437 parent;
    private final class_8132 layout = new class_8132(this);
    /**
     * Baseline that changed() compares against; widget callbacks only ever assign to working.
     */
    private final BrineBexConfig original;
    private final BrineBexConfig working;
    /**
     * Fixed at construction, so a permission change received while the screen is open does not
     * re-enable or disable the widgets.
     */
    private final boolean editable;
    private final boolean serverBacked;
    /**
     * Null until method_25426 creates it, which is why updateStatusLine checks it before writing.
     */
    @Nullable
    private class_7842 statusLine;
    /**
     * Starts at 0, so the first tick of a server-backed screen refreshes at once rather than
     * waiting REFRESH_INTERVAL ticks.
     */
    private int refreshTimer;

    public BrineBexOptionsScreen(class_437 parent) {
        super(class_2561.method_43471("brinebex.options.title"));
        this.parent = parent;
        // Decided once; if the connection drops later, close still takes the push path, which then
        // sends nothing because push checks canSend.
        this.serverBacked = ClientConfigState.hasServerConfig();
        BrineBexConfig source = serverBacked ? ClientConfigState.synced() : BrineBexConfig.load(ConfigManager.localPath());
        // A null source falls back to a default-constructed config, so original and working are
        // never null.
        this.original = source == null ? new BrineBexConfig() : source.copy();
        this.working = original.copy();
        // A local config is always editable; a server config is editable only if the last Sync
        // granted it.
        this.editable = !serverBacked || ClientConfigState.canEdit();
    }

    @Override
    protected void method_25426() {
        layout.method_57726(field_22785, field_22793);

        class_8667 body = layout.method_48999(class_8667.method_52741().method_52735(6));
        body.method_52740().method_46467();
        for (class_339 widget : buildOptions()) {
            // field_22763 is set from editable on every option widget; the status line and done
            // button are not in this loop and keep their defaults.
            widget.field_22763 = editable;
            body.method_52736(widget);
        }
        statusLine = body.method_52736(new class_7842(class_2561.method_43473(), field_22793));
        // Falls back to 0xAAAAAA when the formatting's colour value is null.
        statusLine.method_46438(class_124.field_1080.method_532() == null ? 0xAAAAAA : class_124.field_1080.method_532());
        // Fills the line immediately so it is not blank until the first tick refresh.
        updateStatusLine();

        // The done button routes through method_25419, the same path that saves or pushes changes.
        layout.method_48996(class_4185.method_46430(class_5244.field_24334, button -> method_25419()).method_46432(200).method_46431());
        layout.method_48206(child -> method_37063(child));
        method_48640();

        // Asks for fresh server state on init; the tick countdown then keeps asking every
        // REFRESH_INTERVAL ticks.
        if (serverBacked) {
            ClientConfigState.requestRefresh();
        }
    }

    /** The actual option widgets, bound to {@link #working}. */
    private List<class_339> buildOptions() {
        List<class_339> widgets = new ArrayList<>();
        widgets.add(class_5676.method_32613(working.offlineSpread)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.offline_spread.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.offline_spread"),
                        (button, value) -> working.offlineSpread = value));

        // capLabel renders 0 with the unlimited text instead of the digit, e.g. a stored cap of 0
        // shows as unlimited.
        widgets.add(class_5676.method_32606(BrineBexOptionsScreen::capLabel)
                .method_32620(CAP_VALUES)
                .method_32619(nearest(CAP_VALUES, working.forcedChunkLimit))
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.chunk_cap.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.chunk_cap"),
                        (button, value) -> working.forcedChunkLimit = value));

        // Unlike the millis and percent controls, chunks per cycle is labelled with the bare
        // number.
        widgets.add(class_5676.method_32606((Integer value) -> class_2561.method_43470(String.valueOf(value)))
                .method_32620(PER_CYCLE_VALUES)
                .method_32619(nearest(PER_CYCLE_VALUES, working.chunksPerCycle))
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.per_cycle.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.per_cycle"),
                        (button, value) -> working.chunksPerCycle = value));

        widgets.add(class_5676.method_32613(working.autoThrottle)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.auto_throttle.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.auto_throttle"),
                        (button, value) -> working.autoThrottle = value));

        widgets.add(class_5676.method_32606((Integer value) -> class_2561.method_43469("brinebex.options.millis", value))
                .method_32620(LAG_VALUES)
                .method_32619(nearest(LAG_VALUES, working.lagThresholdMillis))
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.lag_threshold.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.lag_threshold"),
                        (button, value) -> working.lagThresholdMillis = value));

        widgets.add(class_5676.method_32613(working.crossConversion)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.cross_conversion.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.cross_conversion"),
                        (button, value) -> working.crossConversion = value));

        widgets.add(class_5676.method_32606((Integer value) -> class_2561.method_43469("brinebex.options.percent", value))
                .method_32620(SPREAD_VALUES)
                .method_32619(nearest(SPREAD_VALUES, working.spreadRate))
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.spread_rate.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.spread_rate"),
                        (button, value) -> working.spreadRate = value));

        widgets.add(class_5676.method_32613(working.ignoreCreative)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.ignore_creative.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.ignore_creative"),
                        (button, value) -> working.ignoreCreative = value));

        widgets.add(class_5676.method_32613(working.betterSpread)
                .method_32618(value -> class_7919.method_47407(class_2561.method_43471("brinebex.options.better_spread.tooltip")))
                .method_32617(0, 0, 310, 20, class_2561.method_43471("brinebex.options.better_spread"),
                        (button, value) -> working.betterSpread = value));
        return widgets;
    }

    /**
     * Only exactly 0 gets the unlimited key; every other value, including negatives, is printed as
     * its digits.
     */
    private static class_2561 capLabel(int value) {
        return value == 0 ? class_2561.method_43471("brinebex.options.chunk_cap.unlimited") : class_2561.method_43470(String.valueOf(value));
    }

    /** Closest allowed value to {@code actual}, so out-of-range configs still show a sensible initial state. */
    private static Integer nearest(List<Integer> values, int actual) {
        // Ties keep the earlier entry because the comparison is strict, e.g. a limit of 48 is 16
        // from both 32 and 64 and shows 32. The list must be non-empty or get(0) throws.
        Integer best = values.get(0);
        // Starting at MAX_VALUE guarantees the first candidate replaces the placeholder, e.g. a
        // cap of 100 gives 64 at distance 36, then 128 at 28, so 128 is shown.
        int bestDistance = Integer.MAX_VALUE;
        for (Integer candidate : values) {
            int distance = Math.abs(candidate - actual);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Pre-decrement from 0 fires on the first tick and then every 20 ticks. Each firing asks
        // for new data but displays values from the previous reply, since the answer to this
        // request arrives later.
        if (serverBacked && --refreshTimer <= 0) {
            refreshTimer = REFRESH_INTERVAL;
            ClientConfigState.requestRefresh();
            updateStatusLine();
        }
    }

    private void updateStatusLine() {
        if (statusLine == null) {
            return;
        }
        class_2561 text;
        // Local mode and read-only viewers get fixed text; only editors see the live counters.
        if (!serverBacked) {
            text = class_2561.method_43471("brinebex.options.status.local");
        } else if (!editable) {
            text = class_2561.method_43471("brinebex.options.status.read_only");
        } else {
            // The tick time is formatted to one decimal place, e.g. 12.345 becomes "12.3".
            text = class_2561.method_43469("brinebex.options.status.live",
                    ClientConfigState.forcedChunks(),
                    ClientConfigState.evilChunks(),
                    String.format("%.1f", ClientConfigState.meanTickMillis()));
        }
        statusLine.method_25355(text);
    }

    @Override
    protected void method_48640() {
        layout.method_48222();
    }

    @Override
    public void method_25419() {
        // A close with no edits writes nothing, so out-of-range loaded values are not clamped or
        // saved in that case; clamp runs before both the server push and the local save.
        if (editable && changed()) {
            working.clamp();
            if (serverBacked) {
                ClientConfigState.push(working);
            } else {
                working.save(ConfigManager.localPath());
            }
        }
        // When field_22787 is null the parent is not shown, but any save or push above has already
        // happened.
        if (field_22787 != null) {
            field_22787.method_1507(parent);
        }
    }

    /**
     * Any new option field must be added to this comparison, or closing after editing only that
     * field would save nothing.
     */
    private boolean changed() {
        return working.offlineSpread != original.offlineSpread
                || working.forcedChunkLimit != original.forcedChunkLimit
                || working.chunksPerCycle != original.chunksPerCycle
                || working.autoThrottle != original.autoThrottle
                || working.lagThresholdMillis != original.lagThresholdMillis
                || working.crossConversion != original.crossConversion
                || working.betterSpread != original.betterSpread
                || working.spreadRate != original.spreadRate
                || working.ignoreCreative != original.ignoreCreative;
    }
}
