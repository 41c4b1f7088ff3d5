package com.brinebex.block;

import com.mojang.serialization.MapCodec;
import com.brinebex.WorldEvil;
import com.brinebex.config.ConfigManager;
import com.brinebex.convert.EvilConverter;
import com.brinebex.world.BetterSpread;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/** A block that slowly spreads its evil onto the blocks around it on random ticks. */
public class SpreadingBlock extends class_2248 {
    /**
     * Resolves to the settings-only constructor, so decoded blocks are corruption blocks.
     */
    public static final MapCodec<SpreadingBlock> CODEC =
            class_2248.method_54094(SpreadingBlock::new);

    public static final int SPREAD_INVERSE_CHANCE = 3;

    protected final WorldEvil evil;

    /**
     * Number of spread attempts for one random tick: on average {@code spreadRate / 300},
     * with the fractional part rounded up at random.
     */
    private static int attemptsFor(class_5819 random) {
        // Example: spreadRate 450 gives 1.5, which is one attempt plus a second one half the time.
        // A zero or negative rate gives no attempts, since the leftover fraction is then never
        // above the random draw.
        double expected = ConfigManager.active().spreadRate / 300.0;
        int whole = (int) expected; // 0, 1, 2, ...
        return random.method_43058() < expected - whole ? whole + 1 : whole; // probabilistically round the fraction up
    }

    /** Corruption is the default evil. */
    protected SpreadingBlock(class_4970.class_2251 settings) {
        this(settings, WorldEvil.CORRUPTION);
    }

    public SpreadingBlock(class_4970.class_2251 settings, WorldEvil evil) {
        super(settings);
        this.evil = evil;
    }

    public WorldEvil getEvil() {
        return evil;
    }

    @Override
    public MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos,
            class_5819 random) {
        trySpread(world, pos, evil, random);
    }

    /**
     * Runs this tick's spread attempts from {@code pos}; shared by all the spreading block
     * variants.
     */
    public static void trySpread(class_3218 world, class_2338 pos, WorldEvil evil,
            class_5819 random) {
        // Attempts run one after another, so a later attempt sees what an earlier one converted in
        // the same tick.
        int attempts = attemptsFor(random);
        for (int i = 0; i < attempts; i++) {
            attemptOnce(world, pos, evil, random);
        }
    }

    private static void attemptOnce(class_3218 world, class_2338 pos, WorldEvil evil,
            class_5819 random) {
        // Each axis moves by -1, 0 or 1, so the target is one of the 26 surrounding cells. The one
        // draw in 27 that lands on pos itself is spent with no effect.
        class_2338 target = pos.method_10069(
                random.method_43048(3) - 1,
                random.method_43048(3) - 1,
                random.method_43048(3) - 1
        );
        if (target.equals(pos)) {
            return;
        }
        // First try converting the random neighbour directly.
        if (EvilConverter.convert(world, target, evil)) {
            return;
        }
        if (!ConfigManager.active().betterSpread) {
            return;
        }
        // With betterSpread, the evil may also spread through a portal at the target...
        if (BetterSpread.throughPortal(world, target, evil)) {
            return;
        }
        // ...or past a container to a position beyond it.
        class_2338 beyond = BetterSpread.beyondContainer(world, pos, target);
        // Null means there is no position beyond a container. The conversion result here is not
        // used.
        if (beyond != null) {
            EvilConverter.convert(world, beyond, evil);
        }
    }
}
