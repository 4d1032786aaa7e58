// Stand-in for the game's Blocks.
package net.minecraft;

import static net.minecraft.class_2741.*;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", false);
    public static final class_2248 field_10340 = register("stone", true);
    public static final class_2248 field_10336 = register("torch", false);
    public static final class_2248 field_22092 = register("soul_torch", false);
    public static final class_2248 field_10099 = register("wall_torch", false, field_12481);
    public static final class_2248 field_22093 = register("soul_wall_torch", false, field_12481);
    public static final class_2248 field_16541 = register("lantern", false, field_16561, field_12508);
    public static final class_2248 field_22110 = register("soul_lantern", false, field_16561, field_12508);
    public static final class_2248 field_17350 = register("campfire", false, field_12481, field_12548, field_12552, field_12508);
    public static final class_2248 field_23860 = register("soul_campfire", false, field_12481, field_12548, field_12552, field_12508);
    public static final class_2248 field_10036 = register("fire", false, class_2358.field_11092);
    public static final class_2248 field_22089 = register("soul_fire", new class_4775());

    private static class_2248 register(String id, boolean sturdy, class_2769<?>... properties) {
        return register(id, new class_2248(sturdy, properties));
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
