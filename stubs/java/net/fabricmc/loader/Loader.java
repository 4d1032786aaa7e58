// Stand-in for the mod loader: runs fabric.mod.json's entrypoints; main runs data generation.
package net.fabricmc.loader;

import java.nio.file.Path;
import java.util.function.Consumer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.loader.launch.LaunchClassLoader;

public final class Loader {
    private static boolean booted;

    public static <T> void entrypoints(String key, Class<T> type, Consumer<T> call) throws Exception {
        for (var name : LaunchClassLoader.metadata().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            // Accepts only class names and builds a new instance on each call. Fabric Loader also
            // accepts Class::member references and caches instances.
            call.accept(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
    }

    public static void boot() throws Exception {
        if (!booted) { entrypoints("main", ModInitializer.class, ModInitializer::onInitialize); }
        booted = true;
    }

    public static void main(String[] args) throws Exception {
        boot();
        var generator = new FabricDataGenerator(Path.of(args[0]));
        entrypoints("fabric-datagen", DataGeneratorEntrypoint.class, entrypoint -> entrypoint.onInitializeDataGenerator(generator));
    }
}
