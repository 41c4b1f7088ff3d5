package net.minecraft;

/* Stand-in for Minecraft's CyclingButtonWidget (intermediary class_5676): a button that steps through a list of values, showing "option: value". */

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import org.jetbrains.annotations.Nullable;

public class class_5676<T> extends class_4264 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5678<T> callback;
    @Nullable
    private final class_5679<T> tooltipFactory;
    private int index;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, int index, List<T> values,
            Function<T, class_2561> valueToText, class_5678<T> callback, @Nullable class_5679<T> tooltipFactory) {
        super(x, y, width, height, optionText);
        this.optionText = optionText;
        this.values = values;
        this.valueToText = valueToText;
        this.callback = callback;
        this.tooltipFactory = tooltipFactory;
        this.index = index;
        internalSetValue(values.get(index));
    }

    /** builder */
    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    /** onOffBuilder: true and false, shown as on and off. */
    public static class_5677<Boolean> method_32613(boolean initialValue) {
        return new class_5677<Boolean>(value -> value ? class_5244.field_24332 : class_5244.field_24333)
                .method_32620(List.of(Boolean.TRUE, Boolean.FALSE))
                .method_32619(initialValue);
    }

    /** Pressing steps to the next value (wrapping) and reports it. */
    @Override
    public void method_25306() {
        // Always steps forward here, whereas Minecraft's button steps back when Shift is held and
        // also cycles on mouse scroll.
        method_32612(1);
    }

    /** cycle */
    private void method_32612(int amount) {
        index = Math.floorMod(index + amount, values.size());
        T next = values.get(index);
        internalSetValue(next);
        callback.onValueChange(this, next);
    }

    /** getValue */
    public T method_32603() {
        return value;
    }

    private void internalSetValue(T value) {
        this.value = value;
        method_25355(class_2561.method_43473().method_10852(optionText).method_27693(": ").method_10852(valueToText.apply(value)));
        method_47400(tooltipFactory == null ? null : tooltipFactory.apply(value));
    }

    /** Stand-in for CyclingButtonWidget.Builder. */
    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        @Nullable
        private T initialValue;
        @Nullable
        private class_5679<T> tooltipFactory;

        public class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        /** values */
        public class_5677<T> method_32620(Collection<T> values) {
            this.values = new ArrayList<>(values);
            return this;
        }

        /** initially: ignored unless it is one of the values. */
        public class_5677<T> method_32619(T value) {
            this.initialValue = value;
            return this;
        }

        /** tooltip */
        public class_5677<T> method_32618(class_5679<T> tooltipFactory) {
            this.tooltipFactory = tooltipFactory;
            return this;
        }

        /** build: starts at the initial value, or the first value. */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            if (values.isEmpty()) {
                throw new IllegalStateException("No values for cycle button");
            }
            int index = Math.max(values.indexOf(initialValue), 0);
            return new class_5676<>(x, y, width, height, optionText, index, values, valueToText, callback, tooltipFactory);
        }
    }

    /** Stand-in for CyclingButtonWidget.UpdateCallback. */
    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    /** Stand-in for CyclingButtonWidget.TooltipFactory. */
    @FunctionalInterface
    public interface class_5679<T> extends Function<T, class_7919> {
    }
}
