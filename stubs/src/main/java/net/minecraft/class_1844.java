package net.minecraft;

import java.util.Optional;

/* Stand-in for Minecraft's PotionContentsComponent (intermediary class_1844): the potion a stack carries. */
public final class class_1844 {
    private final Optional<class_6880<class_1842>> potion;

    public class_1844(class_6880<class_1842> potion) {
        this.potion = Optional.of(potion);
    }

    /** matches */
    public boolean method_57401(class_6880<class_1842> potion) {
        return this.potion.isPresent() && this.potion.get().equals(potion);
    }

    /** The potion entry, if any (the record's potion component). */
    Optional<class_6880<class_1842>> potion() {
        return potion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1844 other && potion.equals(other.potion);
    }

    @Override
    public int hashCode() {
        return potion.hashCode();
    }

    @Override
    public String toString() {
        return "PotionContents[" + potion.map(Object::toString).orElse("none") + "]";
    }
}
