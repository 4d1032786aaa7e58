// Stand-in for the serialization library's RecordBuilder.
package com.mojang.serialization;

import java.util.*;

public class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private final Map<String, T> fields = new LinkedHashMap<>();

    RecordBuilder(DynamicOps<T> ops) { this.ops = ops; }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        fields.put(key, value.getOrThrow(IllegalStateException::new));
        return this;
    }

    public DataResult<T> build() { return DataResult.success(ops.createMap(fields)); }
}
