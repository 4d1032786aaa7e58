// Stand-in for the game's ServerLevel.
package net.minecraft;

import java.util.*;

public class class_3218 implements class_4538 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_6880<class_1959> biome;
    public int skyDarken;
    public final List<List<Object>> sent = new ArrayList<>();
    public final Set<class_2338> postProcessing = new HashSet<>();

    public class_3218(class_6880<class_1959> biome) { this.biome = biome; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26204() == class_2246.field_10124) { blocks.remove(pos); } else { blocks.put(pos, state); }
        for (var direction : class_2350.values()) {
            var neighbour = pos.method_10093(direction);
            var other = method_8320(neighbour);
            if (!other.method_26204().canSurvive(other, this, neighbour)) { method_8501(neighbour, class_2246.field_10124.method_9564()); }
        }
        return true;
    }

    public void placeForGeneration(class_2338 pos, class_2680 state) { blocks.put(pos, state); if (state.hasPostProcess()) { postProcessing.add(pos); } }

    public void tick() {
        for (var pos : List.copyOf(blocks.keySet())) {
            var state = method_8320(pos);
            // Each call ticks every randomly ticking block, where the game picks random positions.
            if (state.method_26229()) { state.method_26204().randomTick(state, this, pos, new class_5819() {}); }
        }
    }

    public class_6880<class_1959> method_23753(class_2338 pos) { return biome; }
    public int method_8615() { return 63; }
    public int method_8594() { return skyDarken; }

    /**
     * Sky light is 0 below any stored block in the column and 15 otherwise; the game propagates
     * light.
     */
    public int method_8314(class_1944 layer, class_2338 pos) { return blocks.keySet().stream().anyMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y()) ? 0 : 15; }
    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 context) { sent.add(List.of(event, pos, context)); }
    public void method_45447(Object player, class_2338 pos, class_3414 sound, class_3419 source) { sent.add(List.of(sound, source, pos)); }

    public void method_65096(class_2960 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sent.add(List.of(particle, x, y, z, count, dx, dy, dz, speed));
    }
}
