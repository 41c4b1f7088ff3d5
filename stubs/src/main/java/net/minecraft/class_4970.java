package net.minecraft;

/* Stand-in for Minecraft's AbstractBlock (intermediary class_4970): settings, the overridable block hooks and the state base class. */

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    private final class_2251 settings;
    private final class_5321<class_2248> registryKey;
    private final Optional<class_5321<class_52>> lootTableKey;

    public class_4970(class_2251 settings) {
        this.settings = settings;
        this.registryKey = Objects.requireNonNull(settings.registryKey, "Block id not set");
        if (settings.lootTableKey != null) {
            this.lootTableKey = settings.lootTableKey;
        } else if (settings.dropsNothing) {
            this.lootTableKey = Optional.empty();
        } else {
            class_2960 id = registryKey.method_29177();
            this.lootTableKey = Optional.of(class_5321.method_29179(class_7924.field_50079,
                    class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832())));
        }
    }

    /** randomTick: nothing by default */
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** scheduledTick: nothing by default */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** hasRandomTicks: what the settings say */
    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }

    /** getStateForNeighborUpdate: unchanged by default */
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    /** canPlaceAt: anywhere by default */
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** canReplace: a replaceable block gives way to the block being placed */
    protected boolean method_9616(class_2680 state, class_1750 context) {
        // Checks only that the state is replaceable. Minecraft's canReplace also refuses when the
        // stack being placed is this block's own item, so placing a block into a replaceable copy
        // of itself behaves differently here.
        return state.method_45474();
    }

    /** onBlockAdded */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /** onStateReplaced */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    /** onUse: nothing happens by default */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** onEntityCollision */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** getOutlineShape: a full cube by default */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getCollisionShape: the outline shape, or nothing for blocks without collision */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    /** getFluidState: no fluid by default */
    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    /** getLootTableKey */
    public final Optional<class_5321<class_52>> method_26162() {
        return lootTableKey;
    }

    /** Host: the settings this block was built from. */
    class_2251 settings() {
        return settings;
    }

    /** Host: the block's registry key, fixed by its settings. */
    class_5321<class_2248> registryKey() {
        return registryKey;
    }

    /** Stand-in for AbstractBlock.ContextPredicate. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    /** Stand-in for AbstractBlock.Settings: the chained block settings. */
    public static class class_2251 {
        Function<class_2680, class_3620> mapColorProvider = state -> class_3620.field_16008;
        boolean collidable = true;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;
        float resistance;
        float hardness;
        boolean toolRequired;
        boolean randomTicks;
        float slipperiness = 0.6F;
        class_5321<class_2248> registryKey;
        Optional<class_5321<class_52>> lootTableKey;
        boolean dropsNothing;
        boolean opaque = true;
        boolean isAir;
        boolean burnable;
        boolean liquid;
        boolean forceNotSolid;
        boolean forceSolid;
        boolean replaceable;
        boolean dynamicBounds;
        class_3619 pistonBehavior = class_3619.field_15974;
        class_4973 solidBlockPredicate = (state, world, pos) -> state.method_26234(world, pos);
        class_4973 suffocationPredicate = (state, world, pos) -> state.method_51366() && state.method_26234(world, pos);
        class_4973 blockVisionPredicate = suffocationPredicate;

        private class_2251() {
        }

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** copy: every setting of {@code block} except its id and loot table */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.settings;
            class_2251 copy = new class_2251();
            copy.mapColorProvider = from.mapColorProvider;
            copy.collidable = from.collidable;
            copy.soundGroup = from.soundGroup;
            copy.luminance = from.luminance;
            copy.resistance = from.resistance;
            copy.hardness = from.hardness;
            copy.toolRequired = from.toolRequired;
            copy.randomTicks = from.randomTicks;
            copy.slipperiness = from.slipperiness;
            copy.dropsNothing = from.dropsNothing;
            copy.opaque = from.opaque;
            copy.isAir = from.isAir;
            copy.burnable = from.burnable;
            copy.liquid = from.liquid;
            copy.forceNotSolid = from.forceNotSolid;
            copy.forceSolid = from.forceSolid;
            copy.replaceable = from.replaceable;
            copy.dynamicBounds = from.dynamicBounds;
            copy.pistonBehavior = from.pistonBehavior;
            copy.solidBlockPredicate = from.solidBlockPredicate;
            copy.suffocationPredicate = from.suffocationPredicate;
            copy.blockVisionPredicate = from.blockVisionPredicate;
            return copy;
        }

        /** mapColor */
        public class_2251 method_31710(class_3620 color) {
            this.mapColorProvider = state -> color;
            return this;
        }

        /** noCollision */
        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /** slipperiness */
        public class_2251 method_9628(float slipperiness) {
            this.slipperiness = slipperiness;
            return this;
        }

        /** sounds */
        public class_2251 method_9626(class_2498 group) {
            this.soundGroup = group;
            return this;
        }

        /** luminance */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /** strength(hardness, resistance) */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** breakInstantly */
        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        /** strength(both) */
        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        /** ticksRandomly */
        public class_2251 method_9640() {
            this.randomTicks = true;
            return this;
        }

        /** dynamicBounds */
        public class_2251 method_9624() {
            this.dynamicBounds = true;
            return this;
        }

        /** dropsNothing */
        public class_2251 method_42327() {
            this.dropsNothing = true;
            return this;
        }

        /** burnable */
        public class_2251 method_50013() {
            this.burnable = true;
            return this;
        }

        /** liquid */
        public class_2251 method_51177() {
            this.liquid = true;
            return this;
        }

        /** solid */
        public class_2251 method_51369() {
            this.forceSolid = true;
            return this;
        }

        /** notSolid */
        public class_2251 method_51370() {
            this.forceNotSolid = true;
            return this;
        }

        /** replaceable */
        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }

        /** pistonBehavior */
        public class_2251 method_50012(class_3619 behavior) {
            this.pistonBehavior = behavior;
            return this;
        }

        /** air */
        public class_2251 method_26250() {
            this.isAir = true;
            return this;
        }

        /** solidBlock */
        public class_2251 method_26236(class_4973 predicate) {
            this.solidBlockPredicate = predicate;
            return this;
        }

        /** suffocates */
        public class_2251 method_26243(class_4973 predicate) {
            this.suffocationPredicate = predicate;
            return this;
        }

        /** blockVision */
        public class_2251 method_26245(class_4973 predicate) {
            this.blockVisionPredicate = predicate;
            return this;
        }

        /** requiresTool */
        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        /** registryKey */
        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }

        /** lootTable */
        public class_2251 method_63502(Optional<class_5321<class_52>> key) {
            this.lootTableKey = key;
            return this;
        }
    }

    /** Stand-in for AbstractBlock.AbstractBlockState: queries on a state, answered by its block and settings. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        /** asBlockState */
        protected abstract class_2680 method_26233();

        private class_2251 settings() {
            return field_24739.settings();
        }

        /** getBlock */
        public class_2248 method_26204() {
            return field_24739;
        }

        /** isOf */
        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        /** isIn: tag membership from the tag files */
        public boolean method_26164(class_6862<class_2248> tag) {
            return standin.Tags.contains(tag, field_24739.registryKey().method_29177());
        }

        /** isAir */
        public boolean method_26215() {
            return settings().isAir;
        }

        /** getFluidState */
        public class_3610 method_26227() {
            return field_24739.method_9545(method_26233());
        }

        /** hasRandomTicks */
        public boolean method_26229() {
            return field_24739.method_9542(method_26233());
        }

        /** randomTick */
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9514(method_26233(), world, pos, random);
        }

        /** scheduledTick */
        public void method_26202(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9588(method_26233(), world, pos, random);
        }

        /** getStateForNeighborUpdate */
        public class_2680 method_26191(class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction,
                class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
            return field_24739.method_9559(method_26233(), world, tickView, pos, direction, neighborPos, neighborState, random);
        }

        /** canPlaceAt */
        public boolean method_26184(class_4538 world, class_2338 pos) {
            return field_24739.method_9558(method_26233(), world, pos);
        }

        /** canReplace */
        public boolean method_26166(class_1750 context) {
            return field_24739.method_9616(method_26233(), context);
        }

        /** onBlockAdded */
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            field_24739.method_9615(method_26233(), world, pos, oldState, notify);
        }

        /** onStateReplaced */
        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            // Forwards to the block's onStateReplaced, which does nothing by default in this stub.
            // Minecraft's default removes the block entity at the position when the state had one
            // and the new state is of another block.
            field_24739.method_9536(method_26233(), world, pos, newState, moved);
        }

        /** onEntityCollision */
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            field_24739.method_9548(method_26233(), world, pos, entity);
        }

        /** onUse */
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }

        /** getHardness */
        public float method_26214(class_1922 world, class_2338 pos) {
            return settings().hardness;
        }

        /** isOpaque */
        public boolean method_26225() {
            return settings().opaque;
        }

        /** isReplaceable */
        public boolean method_45474() {
            return settings().replaceable;
        }

        /** isLiquid */
        public boolean method_51176() {
            return settings().liquid;
        }

        /** blocksMovement: collidable and not air */
        public boolean method_51366() {
            // Answered from the collidable and air settings alone. Minecraft's blocksMovement
            // instead returns isSolid for every block except cobweb and bamboo sapling, so a
            // collidable but thin block can give a different answer here.
            return settings().collidable && !settings().isAir;
        }

        /** isSolid: forced by the settings, else from the size of the collision shape */
        public boolean method_51367() {
            // Worked out again on every call from the settings and the collision shape. Minecraft
            // computes this once per state when its shape cache is built and then returns the
            // stored flag.
            if (settings().forceSolid) {
                return true;
            }
            if (settings().forceNotSolid || settings().isAir) {
                return false;
            }
            class_265 shape = method_26220(class_2189.field_12294, class_2338.field_10980);
            if (shape.method_1110()) {
                return false;
            }
            class_238 box = shape.method_1107();
            double x = box.field_1320 - box.field_1323;
            double y = box.field_1325 - box.field_1322;
            double z = box.field_1324 - box.field_1321;
            return (x + y + z) / 3.0 >= 0.7291666666666666 || y >= 1.0;
        }

        /** isFullCube: the collision shape fills the block space */
        public boolean method_26234(class_1922 world, class_2338 pos) {
            return class_2248.method_9614(method_26220(world, pos));
        }

        /** isOpaqueFullCube */
        public boolean method_26216() {
            return method_26225() && class_2248.method_9614(method_26218(class_2189.field_12294, class_2338.field_10980));
        }

        /** isSolidBlock */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return settings().solidBlockPredicate.test(method_26233(), world, pos);
        }

        /** isSideSolidFullSquare: the collision shape (the sides shape) covers the whole face on {@code direction} */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return class_2248.method_9501(method_26220(world, pos), direction);
        }

        /** getOutlineShape */
        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return method_26172(world, pos, class_3726.method_16194());
        }

        /** getOutlineShape, in a context */
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9530(method_26233(), world, pos, context);
        }

        /** getCollisionShape */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return method_26194(world, pos, class_3726.method_16194());
        }

        /** getCollisionShape, in a context */
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) {
            return field_24739.method_9549(method_26233(), world, pos, context);
        }
    }
}
