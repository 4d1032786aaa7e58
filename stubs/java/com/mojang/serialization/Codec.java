// Stand-in for the serialization library's Codec.
package com.mojang.serialization;

import java.util.stream.Stream;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) { return DataResult.success(ops.createBoolean(value)); }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);
    default MapCodec<A> fieldOf(String name) { return field(name, null); }

    /* A missing field reads as the default, and the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return field(name, defaultValue); }

    private MapCodec<A> field(String name, A defaultValue) {
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                var value = input.get(name);
                if (value != null) { return parse(ops, value); }
                return defaultValue != null ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name);
            }

            public <T> RecordBuilder<T> encode(A value, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return value.equals(defaultValue) ? prefix : prefix.add(name, encodeStart(ops, value));
            }

            public <T> Stream<T> keys(DynamicOps<T> ops) { return Stream.of(ops.createString(name)); }
        };
    }
}
