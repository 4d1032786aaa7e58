// Stand-in for the game's block state Property.
package net.minecraft;

import java.util.*;

public record class_2769<T extends Comparable<T>>(String method_11899, List<T> method_11898) {
    public Optional<T> method_11900(String name) {
        return method_11898.stream().filter(value -> value.toString().equals(name)).findFirst();
    }
}
