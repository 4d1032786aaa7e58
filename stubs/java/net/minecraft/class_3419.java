// Stand-in for the game's SoundSource: the blocks category.
package net.minecraft;

public enum class_3419 {
    field_15245
}
