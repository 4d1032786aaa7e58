// Stand-in for the game's Biome.
package net.minecraft;

public record class_1959(boolean method_48163, float temperature) {
    /* The temperature falls 0.05 per 40 blocks above sea level + 17. */
    public boolean method_33599(class_2338 pos, int seaLevel) {
        var above = pos.y() - (seaLevel + 17);
        return (above > 0 ? temperature - above * 0.05f / 40f : temperature) < 0.15f;
    }
}
