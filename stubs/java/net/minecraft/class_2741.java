// Stand-in for the game's BlockStateProperties.
package net.minecraft;

import static net.minecraft.class_2350.*;

import java.util.List;

public class class_2741 {
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing", List.of(field_11043, field_11035, field_11039, field_11034));
    public static final class_2769<Boolean> field_12548 = bool("lit");
    public static final class_2769<Boolean> field_12552 = bool("signal_fire");
    public static final class_2769<Boolean> field_12508 = bool("waterlogged");
    public static final class_2769<Boolean> field_16561 = bool("hanging");

    private static class_2769<Boolean> bool(String name) { return new class_2769<>(name, List.of(false, true)); }
}
