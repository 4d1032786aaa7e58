// Stand-in for the game's BlockState and its codec.
package net.minecraft;

import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;
import java.util.*;

public class class_2680 extends class_4970.class_4971 {
    public static final Codec<class_2680> field_24734 = new Codec<>() {
        public <T> DataResult<class_2680> parse(DynamicOps<T> ops, T input) {
            try {
                var map = ops.getMap(input).value().entries();
                var state = class_7923.field_41175.values.get(class_2960.method_60654(ops.getStringValue(map.get("Name")).value())).method_9564();
                var properties = map.containsKey("Properties") ? ops.getMap(map.get("Properties")).value().entries() : Map.<String, T>of();
                for (var entry : properties.entrySet()) {
                    // An unknown property name or value fails the whole parse here. The game's
                    // codec skips unknown names and uses the default value for a bad one.
                    var property = state.method_28501().stream().filter(p -> p.method_11899().equals(entry.getKey())).findFirst().orElseThrow();
                    state = state.with(property, property.method_11900(ops.getStringValue(entry.getValue()).value()).orElseThrow());
                }
                return DataResult.success(state);
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a block state: " + input);
            }
        }

        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_2680 state) {
            var properties = new LinkedHashMap<String, T>();
            state.method_28501().forEach(property -> properties.put(property.method_11899(), ops.createString(state.method_11654(property).toString())));
            var map = new LinkedHashMap<String, T>();
            map.put("Name", ops.createString(class_7923.field_41175.method_10221(state.method_26204()).toString()));
            if (!properties.isEmpty()) { map.put("Properties", ops.createMap(properties)); }
            return DataResult.success(ops.createMap(map));
        }
    };

    public class_2680(class_2248 owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> values) {
        super(owner, values);
    }

    protected class_2680 method_26233() { return this; }
    /**
     * Prints JSON here, whereas the game prints the block followed by bracketed property=value
     * pairs.
     */
    public String toString() { return field_24734.encodeStart(JsonOps.INSTANCE, this).value().toString(); }
}
