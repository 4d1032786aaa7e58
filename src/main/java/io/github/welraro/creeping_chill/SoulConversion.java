/*
 * Pairs an input class_2680 with the output written in its place, and loads these pairs from a
 * dynamic registry whose entries may be marked optional. bootstrap registers the registry. On
 * every registry setup it clears a static map keyed by input and refills it as entries arrive;
 * HasConversion and GetConversion read that map. attempt takes a current value and position and
 * checks either the always-creeping biome tag or the darkness and biome conditions. If those pass,
 * it writes the output and emits an event, a sound and particles.
 */
package io.github.welraro.creeping_chill;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.event.registry.DynamicRegistrySetupCallback;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public record SoulConversion(class_2680 input, class_2680 output) {
    /**
     * Plain two-field codec; whether it fails decides if an entry errors out or becomes
     * InvalidButNonRequired.
     */
    private static final MapCodec<SoulConversion> BASIC_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
        class_2680.field_24734.fieldOf("input").forGetter(SoulConversion::input),
        class_2680.field_24734.fieldOf("output").forGetter(SoulConversion::output)
    ).apply(i, SoulConversion::new));

    /**
     * Lets an entry be skipped instead of failing. {"required": false} with a bad input decodes to
     * right(INSTANCE), while the same input with "required" absent defaults to true and keeps the
     * decode error.
     */
    private static final MapCodec<Either<SoulConversion, InvalidButNonRequired>> MAP_CODEC = new MapCodec<>() {
        private static final MapCodec<Boolean> REQUIRED = Codec.BOOL.optionalFieldOf("required", true);

        @Override
        public <T> DataResult<Either<SoulConversion, InvalidButNonRequired>> decode(DynamicOps<T> ops, MapLike<T> input) {
            return REQUIRED.decode(ops, input).flatMap(required -> {
                var conversion = BASIC_CODEC.decode(ops, input);

                if (conversion.isError() && !required) {
                    return DataResult.success(Either.right(InvalidButNonRequired.INSTANCE));
                }

                // Required entries stay errors when they fail, and any entry that decodes cleanly
                // passes through as left, whatever its "required" value.
                return conversion.map(Either::left);
            });
        }

        @Override
        public <T> RecordBuilder<T> encode(Either<SoulConversion, InvalidButNonRequired> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            var conversion = input.left();

            if (conversion.isPresent()) {
                return BASIC_CODEC.encode(conversion.get(), ops, prefix);
            }

            // An invalid entry has nothing else to write, so it encodes only "required": false,
            // which decodes back to right because BASIC_CODEC then finds no input or output.
            return REQUIRED.encode(false, ops, prefix);
        }

        @Override
        public <T> Stream<T> keys(DynamicOps<T> ops) {
            // Reports the field names of both codecs, since decode may read any of them.
            return Stream.concat(
                REQUIRED.keys(ops),
                BASIC_CODEC.keys(ops)
            );
        }
    };

    public static final Codec<Either<SoulConversion, InvalidButNonRequired>> CODEC = MAP_CODEC.codec();

    /**
     * Key of the dynamic registry whose values are CODEC's Either, so skipped entries still occupy
     * a registry slot as right values.
     */
    public static final class_5321<class_2378<Either<SoulConversion, InvalidButNonRequired>>> REGISTRY = class_5321.method_29180(
        CreepingChill.resource("soul_conversion")
    );

    public static final class_6862<class_1959> ALWAYS_CREEPING_BIOMES = class_6862.method_40092(
        class_7924.field_41236,
        CreepingChill.resource("is_always_creeping")
    );

    /**
     * Registered when this class is first initialized, which happens on the first use of bootstrap
     * or any other static member.
     */
    public static final class_3414 SOUND = CreepingChill.registerSound("block.creeping_chill.convert_to_soul");

    /**
     * Static and shared across worlds; lookup is by input equality, and a later entry with the
     * same input replaces the earlier one.
     */
    private static final Map<class_2680, SoulConversion> BLOCK_TO_CONVERSION = new HashMap<>();

    public static boolean HasConversion(class_2680 block) {
        return SoulConversion.BLOCK_TO_CONVERSION.containsKey(block);
    }

    public static Optional<SoulConversion> GetConversion(class_2680 block) {
        return Optional.ofNullable(SoulConversion.BLOCK_TO_CONVERSION.get(block));
    }

    private static boolean ShouldAlwaysConvertAt(class_2338 pos, class_3218 world) {
        var biome = world.method_23753(pos);

        return biome.method_40220(SoulConversion.ALWAYS_CREEPING_BIOMES);
    }

    /**
     * Each check returns false on failure, so all of them must pass. For the level check, a
     * reading of 12 passes and 11 fails.
     */
    public static boolean ShouldConvertAt(class_2338 pos, class_3218 world) {
        /* Biomes tagged as always creeping skip the other checks. */
        if (SoulConversion.ShouldAlwaysConvertAt(pos, world)) { return true; }

        var biome = world.method_23753(pos).comp_349();

        /* Check if the biome has precipitation. */
        if (!biome.method_48163()) { return false; }

        /* Check the biome's temperature at this position. */
        if (!biome.method_33599(pos, world.method_8615())) { return false; }

        /* Only convert where the sky light level is above 11. */
        if (world.method_8314(class_1944.field_9284, pos) <= 11) { return false; }

        /* If all the above is fine, then we're good. */
        return true;
    }

    /* Registers the dynamic registry and indexes conversions by input state as entries are added. */
    public static void bootstrap() {
        // Runs during mod initialization so the registry is known before any world's registries
        // are set up.
        DynamicRegistries.register(
            SoulConversion.REGISTRY,
            SoulConversion.CODEC
        );

        DynamicRegistrySetupCallback.EVENT.register(registries -> {
            // A world's new registry starts the index anew.
            registries.getOptional(SoulConversion.REGISTRY).ifPresent(registry -> SoulConversion.BLOCK_TO_CONVERSION.clear());

            registries.registerEntryAdded(SoulConversion.REGISTRY, (rawId, id, entry) -> {
                var conversion = entry.left();
                // Entries decoded as InvalidButNonRequired return here, so they never enter the
                // map or trigger a refresh.
                if (conversion.isEmpty()) { return; }

                SoulConversion.BLOCK_TO_CONVERSION.put(conversion.get().input(), conversion.get());
                // Runs once per added entry, after the map already holds it.
                conversion.get().refreshRandomTickCache();
            });
        });
    }

    /**
     * Casts the input to RandomTickCacheRefresher. An input object that does not implement it
     * makes this throw ClassCastException while entries are being added.
     */
    private void refreshRandomTickCache() {
        ((RandomTickCacheRefresher)this.input()).refreshRandomTickCache();
    }

    private static void AddConvertParticles(class_2338 pos, class_3218 world) {
        var center = pos.method_46558();

        world.method_65096(
            class_2398.field_22246,
            center.method_10216(), center.method_10214(), center.method_10215(),
            5, 0.35, 0.35, 0.35, 0.0
        );
    }

    /**
     * Returns true only when the output was placed, and any mismatch with input yields false with
     * no change. Outside tagged biomes, a method_8594() value of 3 rejects and 4 moves on to the
     * biome checks.
     */
    public boolean attempt(class_2680 block, class_3218 world, class_2338 pos, class_5819 random) {
        /* Just in case. */
        if (!block.equals(this.input())) { return false; }

        /* Biomes tagged as always creeping skip the darkness and biome checks. */
        if (!SoulConversion.ShouldAlwaysConvertAt(pos, world)) {
            /* Check if it's dark enough. */
            if (world.method_8594() < 4) { return false; }

            /* Check if the biome is right. */
            if (!SoulConversion.ShouldConvertAt(pos, world)) { return false; }
        }

        // The output is written before the event, sound and particles, so those only follow an
        // actual change; the event is built from the replaced value block, not the output.
        world.method_8501(pos, this.output());
        world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43287(block));

        world.method_45447(
            null,
            pos,
            SoulConversion.SOUND,
            class_3419.field_15245
        );

        SoulConversion.AddConvertParticles(pos, world);

        return true;
    }

    /**
     * Marker for registry entries skipped by MAP_CODEC; the private constructor leaves INSTANCE as
     * its only value.
     */
    public static class InvalidButNonRequired {
        public static final InvalidButNonRequired INSTANCE = new InvalidButNonRequired();

        private InvalidButNonRequired() {}

        @Override
        public boolean equals(Object other) {
            return false;
        }
    }
}
