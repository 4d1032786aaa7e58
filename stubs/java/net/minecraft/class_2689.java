// Stand-in for the game's StateDefinition.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.*;
import java.util.stream.Stream;

public class class_2689 {
    private final List<class_2680> states;

    class_2689(class_2248 owner, class_2769<?>... properties) {
        var values = List.of(new Reference2ObjectArrayMap<class_2769<?>, Comparable<?>>());
        for (var property : Stream.of(properties).sorted(Comparator.comparing(class_2769::method_11899)).toList()) {
            values = values.stream().flatMap(map -> property.method_11898().stream().map(value -> {
                var next = new Reference2ObjectArrayMap<>(map);
                next.put(property, value);
                return next;
            })).toList();
        }
        states = values.stream().map(map -> new class_2680(owner, map, null)).toList();
        states.forEach(state -> state.states = states);
    }

    public Collection<class_2769<?>> method_11659() { return states.get(0).method_28501(); }
    public List<class_2680> method_11662() { return states; }
}
