package net.minecraft;

/* Stand-in for Minecraft's EntityView (intermediary class_1924): queries over a world's entities. */

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    /** getEntitiesByClass */
    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);

    /** getEntitiesByClass, every entity of the class in the box */
    default <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        return method_8390(entityClass, box, entity -> true);
    }
}
