// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import java.util.stream.Stream;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);
    public abstract <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix);
    /**
     * Always throws, whereas DataFixerUpper's MapCodec returns the field names it reads and
     * writes.
     */
    public <T> Stream<T> keys(DynamicOps<T> ops) { throw new UnsupportedOperationException(); }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() {
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return ops.getMap(input).flatMap(map -> decode(ops, map)); }
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return DataResult.success(ops.createMap(encode(value, ops, new RecordBuilder<>()).fields)); }
        };
    }
}
