// Stand-in for DataFixerUpper's RecordBuilder.
package com.mojang.serialization;

import java.util.*;

public class RecordBuilder<T> {
    final Map<String, T> fields = new LinkedHashMap<>();

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        // Throws on an error result, whereas DataFixerUpper's builder carries errors into build.
        fields.put(key, value.getOrThrow(IllegalStateException::new));
        return this;
    }
}
