// Stand-in for the game's LightLayer: the sky.
package net.minecraft;

public enum class_1944 {
    field_9284
}
