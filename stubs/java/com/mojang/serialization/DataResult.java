// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.function.*;

public record DataResult<R>(R value, String message) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Calls the supplier at once, whereas DataFixerUpper keeps it unevaluated and can carry a
     * partial value.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }
    public boolean isError() { return message != null; }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return flatMap(value -> success(function.apply(value))); }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> function) {
        return isError() ? new DataResult<>(null, message) : function.apply(value);
    }

    public R getOrThrow(Function<String, RuntimeException> exception) {
        if (isError()) { throw exception.apply(message); }
        return value;
    }
}
