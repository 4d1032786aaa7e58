// Stand-in for Fabric API's dynamic registry provider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.mojang.serialization.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.minecraft.*;

public abstract class FabricDynamicRegistryProvider {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) { this.output = output; this.registries = registries; }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);
    public abstract String method_10321();

    /**
     * Runs synchronously, writes straight to disk and returns the entry count. Fabric's provider
     * returns a future and writes through the DataWriter it is given.
     */
    public int run() {
        var entries = new Entries();
        configure(registries.join(), entries);
        var gson = new GsonBuilder().setPrettyPrinting().create();
        entries.added.forEach((key, value) -> {
            var json = ((Codec<Object>) DynamicRegistries.CODECS.get(class_5321.method_29180(key.registry()))).encodeStart(JsonOps.INSTANCE, value).value();
            var file = output.root().resolve("data/" + key.location().method_12836() + "/" + key.registry().toString().replace(':', '/') + "/" + key.location().method_12832() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, gson.toJson(json));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return entries.added.size();
    }

    public static class Entries {
        private final Map<class_5321<?>, Object> added = new LinkedHashMap<>();

        public <T> void add(class_5321<T> key, T object) { added.put(key, object); }
    }
}
