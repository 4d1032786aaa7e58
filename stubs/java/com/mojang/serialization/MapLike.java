// Stand-in for DataFixerUpper's MapLike.
package com.mojang.serialization;

import java.util.Map;

public record MapLike<T>(Map<String, T> entries) {}
