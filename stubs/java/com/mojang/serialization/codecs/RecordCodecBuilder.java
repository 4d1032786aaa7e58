// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) { return new P2<>(a, b); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> a, RecordCodecBuilder<O, F2> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return new MapCodec<>() {
                public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) {
                    // Stops at the first field's error, whereas DataFixerUpper's builder decodes
                    // both fields and joins their messages.
                    return a.codec.decode(ops, input).flatMap(first -> b.codec.decode(ops, input).map(second -> function.apply(first, second)));
                }

                public <T> RecordBuilder<T> encode(O value, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                    return b.codec.encode(b.getter.apply(value), ops, a.codec.encode(a.getter.apply(value), ops, prefix));
                }
            };
        }
    }
}
