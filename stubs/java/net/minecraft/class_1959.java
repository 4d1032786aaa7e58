// Stand-in for the game's Biome.
package net.minecraft;

public record class_1959(boolean method_48163, float temperature) {
    public boolean method_33599(class_2338 pos, int seaLevel) {
        return temperature - Math.max(0, pos.y() - seaLevel - 17) * 0.05f / 40 < 0.15f;
    }
}
