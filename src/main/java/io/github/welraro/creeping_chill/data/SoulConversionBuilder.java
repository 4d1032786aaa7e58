/*
 * Fluent builder for one soul conversion registry entry. input starts it, output is required, path
 * is optional, and build adds a left-wrapped SoulConversion under a key in
 * SoulConversion.REGISTRY. Without a path, the key reuses the input block's registry path, which
 * is allowed only for the "minecraft" namespace.
 */
package io.github.welraro.creeping_chill.data;

import com.mojang.datafixers.util.Either;

import io.github.welraro.creeping_chill.CreepingChill;
import io.github.welraro.creeping_chill.SoulConversion;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class SoulConversionBuilder {
    private class_2680 input;

    @Nullable
    private class_2680 output = null;

    @Nullable
    private String path = null;

    private SoulConversionBuilder(class_2680 input) {
        this.input = input;
    }

    public static SoulConversionBuilder input(class_2680 input) {
        return new SoulConversionBuilder(input);
    }

    /**
     * Accepts a block only when method_11659 is empty, then uses its default state; otherwise it
     * throws before any builder exists.
     */
    public static SoulConversionBuilder input(class_2248 input) {
        /* If a block has more than one state, we won't know what to use. */
        if (!input.method_9595().method_11659().isEmpty()) { throw new IllegalStateException("Input block has more than one possible state"); }

        return SoulConversionBuilder.input(input.method_9564());
    }

    public SoulConversionBuilder output(class_2680 output) {
        this.output = output;
        return this;
    }

    public SoulConversionBuilder output(class_2248 output) {
        /* Same as above. */
        if (!output.method_9595().method_11659().isEmpty()) { throw new IllegalStateException("Input block has more than one possible state"); }

        return this.output(output.method_9564());
    }

    public SoulConversionBuilder path(String path) {
        this.path = path;
        return this;
    }

    /**
     * An explicit path wins. Otherwise a block registered as minecraft:x yields path x in the
     * mod's own namespace, and any other namespace throws.
     */
    private class_2960 location() {
        if (this.path != null) {
            return CreepingChill.resource(this.path);
        }

        var input_location = class_7923.field_41175.method_10221(this.input.method_26204());

        if (!"minecraft".equals(input_location.method_12836())) { throw new IllegalStateException("Cannot create key for non-vanilla soul conversion input"); }

        return CreepingChill.resource(input_location.method_12832());
    }

    /**
     * Throws before adding anything if output was never set; input is always set, because both
     * factory methods require it.
     */
    public void build(FabricDynamicRegistryProvider.Entries entries) {
        if (this.output == null) { throw new IllegalStateException("Missing output for soul conversion"); }

        var key = class_5321.method_29179(
            SoulConversion.REGISTRY, this.location()
        );

        entries.add(key, Either.left(new SoulConversion(this.input, this.output)));
    }
}
