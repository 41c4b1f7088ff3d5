package com.mojang.serialization;
/* Small working replacement of DataFixerUpper's DynamicOps: reads and builds one serialized format. */


import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    /** Reads a map with string keys (insertion order kept). */
    DataResult<Map<String, T>> getStringMap(T input);

    default DataResult<List<T>> getList(T input) {
        return getStream(input).map(Stream::toList);
    }
}
