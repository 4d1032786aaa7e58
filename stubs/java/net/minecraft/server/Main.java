// Stand-in for the game's server start; its main is the example.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.JsonOps;
import io.github.welraro.creeping_chill.SoulConversion;
import java.lang.invoke.MethodHandles;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.event.registry.*;
import net.fabricmc.fabric.api.event.registry.DynamicRegistrySetupCallback.*;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

public final class Main {
    /* Adds data/<namespace>/<registry id>/<name>.json of the mod's resources and the packs, in id order; a bad entry stops the load. */
    public static Map<class_5321<?>, class_2378<Object>> start(Path... packs) throws Exception {
        Loader.boot();
        MethodHandles.lookup().ensureInitialized(class_2246.class);
        var callbacks = new HashMap<class_5321<?>, List<RegistryEntryAddedCallback<Object>>>();
        DynamicRegistrySetupCallback.EVENT.listeners.forEach(listener -> listener.onRegistrySetup(new DynamicRegistryView() {
            public <T> void registerEntryAdded(class_5321<? extends class_2378<T>> key, RegistryEntryAddedCallback<T> callback) {
                callbacks.computeIfAbsent(key, k -> new ArrayList<>()).add((RegistryEntryAddedCallback<Object>) callback);
            }
        }));

        var roots = new ArrayList<>(List.of(packs));
        roots.add(0, Path.of(Main.class.getResource("/fabric.mod.json").toURI()).getParent());
        var registries = new HashMap<class_5321<?>, class_2378<Object>>();
        for (var codec : DynamicRegistries.CODECS.entrySet()) {
            var key = codec.getKey();
            var pattern = Pattern.compile("data/([^/]+)/" + key.location().method_12836() + "/" + key.location().method_12832() + "/(.+)\\.json");
            var files = new TreeMap<String, Path>();
            for (var root : roots) {
                try (var walk = Files.walk(root)) {
                    walk.forEach(file -> {
                        var match = pattern.matcher(root.relativize(file).toString());
                        if (match.matches()) { files.put(match.group(1) + ":" + match.group(2), file); }
                    });
                }
            }

            var registry = registries.computeIfAbsent(key, k -> new class_2378<>());
            for (var file : files.entrySet()) {
                var id = class_2960.method_60654(file.getKey());
                Object entry = codec.getValue().parse(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(file.getValue())))
                    .getOrThrow(message -> new IllegalStateException("Failed to load " + key.location() + " entry " + id + ": " + message));
                class_2378.method_10230(registry, id, entry);
                for (var callback : callbacks.getOrDefault(key, List.of())) { callback.onEntryAdded(registry.values.size() - 1, id, entry); }
            }
        }
        return registries;
    }

    /* Places each loaded conversion's input on stone in a snowy level at night, ticks, and prints what it became and what was sent. */
    public static void main(String[] args) throws Exception {
        var registries = start(Arrays.stream(args).filter(arg -> !arg.isBlank()).map(Path::of).toArray(Path[]::new));
        var level = new class_3218(new class_6880<>(new class_1959(true, -0.5f), Set.of()));
        level.skyDarken = 11;
        var x = 0;
        for (var entry : registries.get(SoulConversion.REGISTRY).values.entrySet()) {
            var conversion = ((Either<SoulConversion, ?>) entry.getValue()).left();
            if (conversion.isEmpty()) { continue; }
            var pos = new class_2338(x += 2, 65, 0);
            level.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
            level.method_8501(pos, conversion.get().input());
            level.sent.clear();
            level.tick();
            System.out.println(entry.getKey() + ": " + conversion.get().input() + " -> " + level.method_8320(pos));
            level.sent.forEach(sent -> System.out.println("  " + sent));
        }
    }
}
