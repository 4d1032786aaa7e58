/*
 * Replaces the soul fire survival rule so the answer depends only on the block directly beneath.
 */
package io.github.welraro.creeping_chill.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4775;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4775.class)
public class SoulFireCanSurviveMoreBlocks {
    @ModifyReturnValue(
        at = @At(value = "RETURN"),

        method = "canSurvive"
    )
    private boolean soulFireCanSurviveMoreBlocks(boolean original, class_2680 block, class_4538 level, class_2338 pos) {
        var below = pos.method_10074();

        // The original result is discarded. The block beneath is queried with the level, its own
        // position and a fixed direction, and that query alone decides survival.
        return level.method_8320(below).method_26206(level, below, class_2350.field_11036);
    }
}
