// Stand-in for the game's server start; its main is the example.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.JsonOps;
import io.github.welraro.creeping_chill.SoulConversion;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.event.registry.*;
import net.fabricmc.fabric.api.event.registry.DynamicRegistrySetupCallback.DynamicRegistryView;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

/**
 * Unlike the game's server entry point, main builds a single-biome test level, places each loaded
 * soul conversion's input on stone and prints the state after one tick along with the events sent.
 */
public final class Main {
    /* Loads data/<namespace>/<registry id>/*.json of the mod, then the packs, in id order. */
    public static Map<class_5321<?>, class_2378<Object>> start(Path... packs) throws Exception {
        Loader.boot();
        Objects.requireNonNull(class_2246.field_10124);
        var view = new DynamicRegistryView(new HashMap<>(), new HashMap<>());
        DynamicRegistries.CODECS.keySet().forEach(key -> view.registries().put(key, new class_2378<>()));
        DynamicRegistrySetupCallback.EVENT.forEach(listener -> listener.onRegistrySetup(view));
        var roots = new ArrayList<>(List.of(Path.of(Main.class.getResource("/fabric.mod.json").toURI()).getParent()));
        roots.addAll(List.of(packs));
        for (var codec : DynamicRegistries.CODECS.entrySet()) {
            var key = codec.getKey();
            var pattern = Pattern.compile("data/([^/]+)/" + key.location().toString().replace(':', '/') + "/(.+)\\.json");
            var files = new TreeMap<String, Path>();
            for (var root : roots) {
                try (var walk = Files.walk(root)) {
                    walk.forEach(file -> pattern.matcher(root.relativize(file).toString()).results().forEach(match -> files.put(match.group(1) + ":" + match.group(2), file)));
                }
            }
            var registry = view.registries().get(key);
            for (var file : files.entrySet()) {
                var id = class_2960.method_60654(file.getKey());
                Object entry = codec.getValue().parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(file.getValue())))
                    .getOrThrow(message -> new IllegalStateException("Failed to load " + key.location() + " entry " + id + ": " + message));
                class_2378.method_10230(registry, id, entry);
                view.callbacks().getOrDefault(key, List.of()).forEach(callback -> callback.onEntryAdded(registry.values.size() - 1, id, entry));
            }
        }
        return view.registries();
    }

    public static void main(String[] args) throws Exception {
        var level = new class_3218(new class_6880<>(new class_1959(true, -0.5f), Set.of()));
        level.skyDarken = 11;
        var x = 0;
        for (var entry : start(Arrays.stream(args).filter(arg -> !arg.isBlank()).map(Path::of).toArray(Path[]::new)).get(SoulConversion.REGISTRY).values.entrySet()) {
            for (var conversion : ((Either<SoulConversion, ?>) entry.getValue()).left().stream().toList()) {
                var pos = new class_2338(x += 2, 65, 0);
                level.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
                level.method_8501(pos, conversion.input());
                level.sent.clear();
                level.tick();
                System.out.println(entry.getKey() + ": " + conversion.input() + " -> " + level.method_8320(pos));
                level.sent.forEach(sent -> System.out.println("  " + sent));
            }
        }
    }
}
