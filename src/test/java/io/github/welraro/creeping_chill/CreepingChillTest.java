/*
 * Exercises the mod through Main.start on a temporary data pack and through Loader.main for data
 * generation. It checks the registered sound and codec, how pack entries load, when a ticked torch
 * converts, which generated states get marked, when soul fire stays, and which files are written.
 * Helpers write entry JSON into the pack and build a level with stone under POS. converts places a
 * torch, ticks once and reads back the block and the recorded sends.
 */
package io.github.welraro.creeping_chill;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.JsonOps;
import io.github.welraro.creeping_chill.data.SoulConversionBuilder;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.loader.Loader;
import net.minecraft.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreepingChillTest {
    /**
     * Stone is registered with the sturdy flag set, so it can act as a supporting floor and as a
     * roof over POS.
     */
    static final class_2680 STONE = class_2246.field_10340.method_9564();
    static final class_2338 POS = new class_2338(0, 65, 0);

    /**
     * JUnit gives each test a fresh directory, so pack files written by one test never reach
     * another.
     */
    @TempDir
    Path pack;

    /* Entries "<name> <output>" are for the default campfire, which the mod leaves alone. */
    Map<class_2960, Object> start(String... entries) throws Exception {
        for (var entry : entries) {
            var part = entry.split(" ", 2);
            var file = pack.resolve("data/test/creeping-chill/soul_conversion/" + part[0] + ".json");
            Files.createDirectories(file.getParent());
            // The output text must close the outer object itself, which is why every entry ends
            // with an extra }. Single quotes become double quotes so the Java strings need no
            // escapes.
            Files.writeString(file, ("{'input': {'Name': 'minecraft:campfire'}, 'output': " + part[1]).replace('\'', '"'));
        }
        return Main.start(pack).get(SoulConversion.REGISTRY).values;
    }

    /**
     * creeping-chill appears twice because the provider writes to data/<entry namespace>/<registry
     * namespace>/<registry path>.
     */
    Path written(String name) {
        return pack.resolve("data/creeping-chill/creeping-chill/soul_conversion/" + name);
    }

    /**
     * Parsed Gson trees compare by structure, so key order and spacing do not affect the
     * assertions.
     */
    static Object json(String text) {
        return JsonParser.parseString(text.replace('\'', '"'));
    }

    static class_3218 level(boolean precipitation, float temperature, int darkness, boolean tagged) {
        // A tagged level's biome carries ALWAYS_CREEPING_BIOMES, which the tick test expects to
        // convert even when every other condition fails.
        var level = new class_3218(new class_6880<>(new class_1959(precipitation, temperature), tagged ? Set.of(SoulConversion.ALWAYS_CREEPING_BIOMES) : Set.of()));
        level.skyDarken = darkness;
        level.method_8501(POS.method_10074(), STONE);
        return level;
    }

    @Test
    void loadingRegistersTheSoundAndTheRegistry() throws Exception {
        start();
        assertEquals(CreepingChill.resource("block.creeping_chill.convert_to_soul"), class_7923.field_41172.method_10221(SoulConversion.SOUND));
        assertSame(SoulConversion.CODEC, DynamicRegistries.CODECS.get(SoulConversion.REGISTRY));
    }

    @Test
    void theServerAddsTheEntriesInIdOrder() throws Exception {
        var input = class_2246.field_17350.method_9564();
        // Entries a and b share the same input, and the assertion expects b's soul campfire, so
        // the later id wins. Entry c names an unknown block but sets required false, so loading
        // keeps it.
        var entries = start("a {'Name': 'minecraft:soul_fire'}}", "b {'Name': 'minecraft:soul_campfire'}}", "c {'Name': 'nope'}, 'required': false}");
        assertTrue(input.method_26229());
        assertEquals(class_2246.field_23860.method_9564(), SoulConversion.GetConversion(input).get().output());
        // Encoding c back gives only its required flag, with no input or output.
        assertEquals(json("{'required': false}"), SoulConversion.CODEC.encodeStart(JsonOps.INSTANCE, (Either) entries.get(class_2960.method_60654("test:c"))).value());
        // An unknown output without required false makes loading fail, and the error message names
        // the entry id.
        assertTrue(assertThrows(IllegalStateException.class, () -> start("d {'Name': 'nope'}}")).getMessage().contains("test:d"));
        // A start without the pack must leave the campfire with no conversion, so nothing from the
        // earlier loads lingers.
        Main.start();
        assertFalse(SoulConversion.HasConversion(input));
    }

    static boolean converts(boolean precipitation, float temperature, int darkness, boolean roofed, boolean tagged) {
        var level = level(precipitation, temperature, darkness, tagged);
        level.method_8501(POS, class_2246.field_10336.method_9564());
        // When roofed, stone goes to y 70, straight above POS. Otherwise it goes to y 0, under the
        // floor, and the column above POS stays open.
        level.method_8501(new class_2338(0, roofed ? 70 : 0, 0), STONE);
        level.tick();
        // A conversion counts only if POS now holds the soul_torch default state and exactly three
        // sends were recorded: the second is the conversion sound at POS, and the third has 5 at
        // index 4.
        return level.method_8320(POS) == class_2246.field_22092.method_9564() && level.sent.size() == 3
            && level.sent.get(1).equals(List.of(SoulConversion.SOUND, class_3419.field_15245, POS)) && level.sent.get(2).get(4).equals(5);
    }

    @Test
    void aRandomTickConvertsOnlyWhereItIsColdDarkAndOpen() throws Exception {
        start();
        // Precipitation, a temperature of -0.5 and darkness 11 form the baseline, and each later
        // line spoils one condition. class_1959.method_33599 is true below 0.15 when no height
        // term applies, which -0.5 meets and 0.8 does not.
        assertTrue(converts(true, -0.5f, 11, false, false));
        assertFalse(converts(true, -0.5f, 0, false, false), "daylight");
        assertFalse(converts(false, -0.5f, 11, false, false), "no precipitation");
        assertFalse(converts(true, 0.8f, 11, false, false), "too warm");
        assertFalse(converts(true, -0.5f, 11, true, false), "sky light 11 or less");
        assertTrue(converts(false, 0.8f, 0, true, true), "always creeping");
    }

    @Test
    void generationMarksOnlyStatesWithAConversion() throws Exception {
        start();
        // Darkness 0 would block a tick conversion, so the marking checked here does not depend on
        // light.
        var level = level(true, 0, 0, false);
        level.placeForGeneration(POS, class_2246.field_10336.method_9564());
        level.placeForGeneration(POS.method_10074(), STONE);
        // Only the torch is marked, because the stone placed under it has no conversion.
        assertEquals(Set.of(POS), level.postProcessing);
    }

    @Test
    void soulFireStaysOnlyOnSturdyBlocks() {
        var level = level(true, 0, 0, false);
        level.method_8501(POS, class_2246.field_22089.method_9564());
        // The stone to the east gives side support, and the assertion after the floor is removed
        // shows that this is not enough.
        level.method_8501(POS.method_10093(class_2350.field_11034), STONE);
        assertEquals(class_2246.field_22089, level.method_8320(POS).method_26204());
        level.method_8501(POS.method_10074(), class_2246.field_10124.method_9564());
        assertEquals(class_2246.field_10124, level.method_8320(POS).method_26204());
    }

    @Test
    void dataGenerationWritesEachLitStateWithItsSoulVariant() throws Exception {
        // Runs the main entrypoints unless an earlier test already booted them, then runs every
        // fabric-datagen entrypoint against the pack directory.
        Loader.main(new String[] {pack.toString()});
        try (var files = Files.list(written(""))) {
            assertEquals(41, files.count());
        }
        var campfire = "{'facing': 'east', 'lit': 'true', 'signal_fire': 'false', 'waterlogged': 'true'}}";
        // The soul campfire keeps all four properties of the lit campfire it replaces.
        assertEquals(json("{'input': {'Name': 'minecraft:campfire', 'Properties': " + campfire + ", 'output': {'Name': 'minecraft:soul_campfire', 'Properties': " + campfire + "}"),
            json(Files.readString(written("campfire_east_waterlogged.json"))));
        assertEquals(json("{'input': {'Name': 'minecraft:fire', 'Properties': {'age': '7'}}, 'output': {'Name': 'minecraft:soul_fire'}}"), json(Files.readString(written("fire_7.json"))));
        var entries = new FabricDynamicRegistryProvider.Entries();
        // test:block is a registered block outside the minecraft namespace, and build is expected
        // to reject it even when an output is given.
        var modded = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("test", "block"), new class_2248(false));
        assertThrows(IllegalStateException.class, () -> SoulConversionBuilder.input(class_2246.field_10099));
        assertThrows(IllegalStateException.class, () -> SoulConversionBuilder.input(class_2246.field_10336).build(entries));
        assertThrows(IllegalStateException.class, () -> SoulConversionBuilder.input(modded).output(class_2246.field_22092).build(entries));
    }
}
