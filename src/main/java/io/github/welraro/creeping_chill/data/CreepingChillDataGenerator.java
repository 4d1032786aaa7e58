/*
 * Data generation entry point that adds one provider writing soul conversion registry entries.
 * configure names five input/output block pairs. For each pair, addConversions enumerates input
 * states: either all of them, or the combinations of the listed properties applied over the
 * default state. It drops states whose class_2741.field_12548 value is false and builds a path
 * from each remaining state's property values. Each surviving state becomes one
 * SoulConversionBuilder entry keyed by that path in the mod's namespace.
 */
package io.github.welraro.creeping_chill.data;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2358;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_3922;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public class CreepingChillDataGenerator implements DataGeneratorEntrypoint {
    private static class SoulConversionProvider extends FabricDynamicRegistryProvider {
        public SoulConversionProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, registriesFuture);
        }

        /**
         * Name this provider reports for itself.
         */
        @Override
        public String method_10321() {
            return "Soul Conversions";
        }

        @Override
        protected void configure(class_7225.class_7874 registries, Entries entries) {
            CreepingChillDataGenerator.SoulConversionProvider.addConversions(class_2246.field_10336, class_2246.field_22092, entries);
            CreepingChillDataGenerator.SoulConversionProvider.addConversions(class_2246.field_10099, class_2246.field_22093, entries);
            CreepingChillDataGenerator.SoulConversionProvider.addConversions(class_2246.field_16541, class_2246.field_22110, entries);
            CreepingChillDataGenerator.SoulConversionProvider.addConversions(class_2246.field_17350, class_2246.field_23860, entries);
            // Only this pair lists a property, so only class_2358.field_11092 varies and every
            // other property stays at its default value.
            CreepingChillDataGenerator.SoulConversionProvider.addConversions(class_2246.field_10036, class_2246.field_22089, entries, class_2358.field_11092);
        }

        /**
         * Starts from the input block's registry path and appends one suffix per property, in
         * iteration order. A true boolean appends "_" plus the property's name, a false one
         * appends nothing, an integer 3 appends "_3", and a class_2350 value appends "_" plus
         * method_10151's result. class_3922.field_17352 is skipped, and any other value type
         * throws.
         */
        private static String conversionPath(class_2680 input, Collection<class_2769<?>> properties) {
            String path = class_7923.field_41175.method_10221(input.method_26204()).method_12832();

            for (var property : properties) {
                if (property.equals(class_3922.field_17352)) { continue; }

                var value = input.method_11654(property);

                switch (value) {
                    case Boolean bool_value -> {
                        if (bool_value) { path += "_" + property.method_11899(); }
                    }

                    case Integer int_value -> path += "_" + int_value;

                    case class_2350 direction -> path += "_" + direction.method_10151();

                    default -> throw new IllegalStateException("Unable to handle property for soul conversion");
                }
            }

            return path;
        }

        /**
         * Yields one copy of initial per value of property; three values give three states that
         * differ only in that property.
         */
        private static <T extends Comparable<T>> Stream<class_2680> getPossibleStates(class_2680 initial, class_2769<T> property) {
            return property.method_11898().stream().map(v -> initial.method_11657(property, v));
        }

        /**
         * Builds the cartesian product by flat-mapping each property over the states collected so
         * far, so two properties with 2 and 3 values give 6 states. With no properties it returns
         * an empty stream rather than initial, and addConversions only calls it when properties
         * were given.
         */
        private static Stream<class_2680> collectPossibleStates(class_2680 initial, Iterator<class_2769<?>> properties) {
            if (!properties.hasNext()) { return Stream.of(); }

            var stream = Stream.of(initial);

            while (properties.hasNext()) {
                var head = properties.next();

                stream = stream.flatMap(state -> CreepingChillDataGenerator.SoulConversionProvider.getPossibleStates(state, head));
            }

            return stream;
        }

        private static void addConversions(class_2248 input, class_2248 output, Entries entries, class_2769<?>... properties) {
            Collection<class_2680> possible_states;

            // Without listed properties, every state of the input block is used.
            if (properties.length <= 0) {
                possible_states = input.method_9595().method_11662();
            } else {
                possible_states = CreepingChillDataGenerator.SoulConversionProvider.collectPossibleStates(input.method_9564(), Arrays.stream(properties).iterator()).toList();
            }

            for (var input_state : possible_states) {
                /* Only lit states are converted. */
                if (input_state.method_28498(class_2741.field_12548) && !input_state.method_11654(class_2741.field_12548)) { continue; }

                // The output state is derived from input_state, so each input state gets its own
                // output.
                var output_state = output.method_34725(input_state);

                // Passes all of the state's properties, not only the listed ones, so properties
                // held at their defaults still add their suffixes.
                var path = CreepingChillDataGenerator.SoulConversionProvider.conversionPath(input_state, input_state.method_28501());

                SoulConversionBuilder
                    .input(input_state)
                    .output(output_state)
                    .path(path)
                    .build(entries);
            }
        }
    }

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        var pack = generator.createPack();

        pack.addProvider(CreepingChillDataGenerator.SoulConversionProvider::new);
    }
}
