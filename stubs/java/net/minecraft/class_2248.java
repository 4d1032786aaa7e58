// Stand-in for the game's Block, which is its own state definition; its first state is its default.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.*;
import java.util.stream.Stream;

public class class_2248 extends class_4970 {
    final boolean sturdy;
    private final List<class_2680> states;

    /* A state for each combination of values, the properties in name order. */
    public class_2248(boolean sturdy, class_2769<?>... properties) {
        this.sturdy = sturdy;
        var values = List.of(new Reference2ObjectArrayMap<class_2769<?>, Comparable<?>>());
        for (var property : Stream.of(properties).sorted(Comparator.comparing(class_2769::method_11899)).toList()) {
            values = values.stream().flatMap(map -> property.method_11898().stream().map(value -> {
                var next = new Reference2ObjectArrayMap<>(map);
                next.put(property, value);
                return next;
            })).toList();
        }
        states = values.stream().map(map -> new class_2680(this, map)).toList();
        states.forEach(state -> state.states = states);
    }

    public class_2248 method_9595() { return this; }
    public Collection<class_2769<?>> method_11659() { return method_9564().method_28501(); }
    public List<class_2680> method_11662() { return states; }
    /**
     * Always the first state here, whereas the game's blocks choose their default state in their
     * constructors.
     */
    public class_2680 method_9564() { return states.get(0); }

    public class_2680 method_34725(class_2680 state) {
        var result = method_9564();
        for (var property : state.method_28501()) {
            if (result.method_28498(property)) { result = result.with(property, state.method_11654(property)); }
        }
        return result;
    }
}
