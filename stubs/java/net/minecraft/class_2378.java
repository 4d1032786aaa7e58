// Stand-in for the game's Registry.
package net.minecraft;

import java.util.*;

public class class_2378<T> {
    public final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /**
     * A repeated id silently replaces its value here, whereas the game's registries reject
     * duplicate ids.
     */
    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) { registry.values.put(id, value); registry.ids.put(value, id); return value; }

    public class_2960 method_10221(T value) { return ids.get(value); }
}
