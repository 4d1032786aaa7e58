/*
 * Extends the mixed-in block state so that any state with a soul conversion reports
 * post-processing. It also implements refreshRandomTickCache, which recomputes a shadowed boolean
 * from the owner's random-ticking check through the accessor. Because DoSoulConversion widens that
 * check, a refresh stores a flag that includes states with conversions.
 */
package io.github.welraro.creeping_chill.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.mojang.serialization.MapCodec;

import io.github.welraro.creeping_chill.RandomTickCacheRefresher;
import io.github.welraro.creeping_chill.SoulConversion;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2688;
import net.minecraft.class_2769;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4970.class_4971.class)
public abstract class ShouldDoSoulConversionInWorldGen extends class_2688<class_2248, class_2680> implements RandomTickCacheRefresher {
    @Shadow
    private boolean field_40340;

    /**
     * Mixin classes are never instantiated, so this constructor only satisfies the superclass
     * signature.
     */
    private ShouldDoSoulConversionInWorldGen(class_2248 owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> propertyMap, MapCodec<class_2680> codec) {
        super(owner, propertyMap, codec);
    }

    @Shadow
    protected abstract class_2680 method_26233();

    @ModifyReturnValue(
        at = @At(value = "RETURN"),

        method = "hasPostProcess"
    )
    private boolean shouldPostProcessForSoulConversion(boolean original) {
        // A state with a conversion is flagged even when the original check returns false.
        return original || SoulConversion.HasConversion(this.method_26233());
    }

    @Override
    public void refreshRandomTickCache() {
        // The inherited owner is cast to the accessor. This cast succeeds at runtime because the
        // accessor is mixed into the behaviour class.
        this.field_40340 = ((BlockBehaviorAccessor)this.field_24739).callIsRandomlyTicking(this.method_26233());
    }
}
