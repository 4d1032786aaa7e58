// Stand-in for the game's FireBlock: its age property.
package net.minecraft;

import java.util.stream.IntStream;

public class class_2358 {
    public static final class_2769<Integer> field_11092 = new class_2769<>("age", IntStream.rangeClosed(0, 15).boxed().toList());
}
