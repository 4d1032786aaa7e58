// Stand-in for the loader API's data generator: its own pack, running each provider as it is added.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;

public class FabricDataGenerator {
    private final FabricDataOutput output;

    public FabricDataGenerator(Path root) { output = new FabricDataOutput(root); }

    public FabricDataGenerator createPack() { return this; }

    public <T extends FabricDynamicRegistryProvider> T addProvider(RegistryDependentFactory<T> factory) {
        var provider = factory.create(output, CompletableFuture.completedFuture(new class_7225.class_7874() {}));
        System.out.println(provider.method_10321() + ": " + provider.run() + " files written");
        return provider;
    }

    public interface RegistryDependentFactory<T> {
        T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
    }
}
