// Stand-in for Fabric API's data generator: one pack, running providers as added.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;

public class FabricDataGenerator {
    private final FabricDataOutput output;

    public FabricDataGenerator(Path root) { output = new FabricDataOutput(root); }

    public FabricDataGenerator createPack() { return this; }

    public <T extends FabricDynamicRegistryProvider> T addProvider(BiFunction<FabricDataOutput, CompletableFuture<class_7225.class_7874>, T> factory) {
        var provider = factory.apply(output, CompletableFuture.completedFuture(new class_7225.class_7874() {}));
        // Runs the provider at once, whereas Fabric's generator only collects providers and runs
        // them later.
        System.out.println(provider.method_10321() + ": " + provider.run() + " files written");
        return provider;
    }
}
