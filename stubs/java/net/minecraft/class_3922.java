// Stand-in for the game's CampfireBlock: its lit property.
package net.minecraft;

public class class_3922 {
    public static final class_2769<Boolean> field_17352 = class_2741.field_12548;
}
