// Stand-in for the game's StateHolder.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.*;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> values;
    List<S> states;

    protected class_2688(O owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> values, MapCodec<S> propertiesCodec) { this.field_24739 = owner; this.values = values; }

    /**
     * A property this state lacks gives null here, where the game throws IllegalArgumentException.
     */
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) { return with(property, value); }
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }
    public Collection<class_2769<?>> method_28501() { return values.keySet(); }

    S with(class_2769<?> property, Object value) {
        return states.stream().filter(state -> values.keySet().stream()
            .allMatch(other -> ((class_2688<?, ?>) state).values.get(other).equals(other == property ? value : values.get(other)))).findFirst().orElseThrow();
    }
}
