package com.mojang.serialization;
/* Small working replacement of DataFixerUpper's DynamicOps: reads and builds one serialized format. */


import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    /** Builds a map from string keys (insertion order kept). */
    T createStringMap(Map<String, T> values);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    /** Reads a map with string keys (insertion order kept). */
    DataResult<Map<String, T>> getStringMap(T input);

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    default T emptyList() {
        return createList(Stream.empty());
    }

    default T emptyMap() {
        return createStringMap(Map.of());
    }

    default DataResult<List<T>> getList(T input) {
        return getStream(input).map(Stream::toList);
    }
}
