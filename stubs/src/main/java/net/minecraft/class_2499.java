package net.minecraft;

/* Stand-in for Minecraft's NbtList (intermediary class_2499): a list of NBT elements. */
public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final java.util.List<class_2520> values = new java.util.ArrayList<>();

    /** getCompound(index): an empty compound when the element is missing or not a compound. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        return values.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        values.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return values.remove(index);
    }

    @Override
    public byte method_10711() {
        return 9;
    }
}
