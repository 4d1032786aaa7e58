/*
 * Mod entry point that builds identifiers in the "creeping-chill" namespace and registers sounds
 * with them. Calling SoulConversion.bootstrap also initializes that class, which runs its static
 * fields, including its sound registration.
 */
package io.github.welraro.creeping_chill;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreepingChill implements ModInitializer {
    private static final String MOD_ID = "creeping-chill";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static class_2960 resource(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * One identifier serves as both the registry key and the argument that builds the stored
     * value, so both share a path; the method returns whatever method_10230 gives back.
     */
    public static class_3414 registerSound(String path) {
        var id = CreepingChill.resource(path);

        return class_2378.method_10230(
            class_7923.field_41172,
            id, class_3414.method_47908(id)
        );
    }

    @Override
    public void onInitialize() {
        SoulConversion.bootstrap();
    }
}
