// Stand-in for the game's Blocks.
package net.minecraft;

import static net.minecraft.class_2741.*;

public class class_2246 {
    public static final class_2248 field_10124 = block("air");
    public static final class_2248 field_10340 = register("stone", new class_2248(true));
    public static final class_2248 field_10336 = block("torch");
    public static final class_2248 field_22092 = block("soul_torch");
    public static final class_2248 field_10099 = block("wall_torch", field_12481);
    public static final class_2248 field_22093 = block("soul_wall_torch", field_12481);
    public static final class_2248 field_16541 = block("lantern", field_16561, field_12508);
    public static final class_2248 field_22110 = block("soul_lantern", field_16561, field_12508);
    public static final class_2248 field_17350 = block("campfire", field_12481, field_12548, field_12552, field_12508);
    public static final class_2248 field_23860 = block("soul_campfire", field_12481, field_12548, field_12552, field_12508);
    /**
     * Fire gets only its age property in this stub, while the game's fire block also has north,
     * east, south, west and up properties.
     */
    public static final class_2248 field_10036 = block("fire", class_2358.field_11092);
    public static final class_2248 field_22089 = register("soul_fire", new class_4775());

    private static class_2248 block(String id, class_2769<?>... properties) {
        return register(id, new class_2248(false, properties));
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
