// Stand-in for the game's ParticleTypes, as ids.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_22246 = class_2960.method_60655("minecraft", "soul_fire_flame");
}
