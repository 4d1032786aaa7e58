/*
 * Makes any block state that has a soul conversion tick randomly, then on each random tick looks
 * up that conversion and runs it before the normal tick logic continues.
 */
package io.github.welraro.creeping_chill.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import io.github.welraro.creeping_chill.SoulConversion;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4970.class)
public class DoSoulConversion {
    @ModifyReturnValue(
        at = @At(value = "RETURN"),

        method = "isRandomlyTicking"
    )
    private boolean shouldRandomTickForSoulConvert(boolean original, class_2680 block) {
        // Blocks that already tick stay ticking, and blocks with a conversion are added, so the
        // random tick hook below is reached for them.
        return original || SoulConversion.HasConversion(block);
    }

    @Inject(
        at = @At(value = "HEAD"),

        method = "randomTick"
    )
    private void soulConvertRandomTick(class_2680 block, class_3218 level, class_2338 pos, class_5819 rand, CallbackInfo info) {
        Optional<SoulConversion> conversion = SoulConversion.GetConversion(block);

        // Without a conversion, nothing happens here and the normal random tick runs unchanged.
        if (conversion.isEmpty())
            return;

        conversion.get().attempt(block, level, pos, rand);
    }
}
