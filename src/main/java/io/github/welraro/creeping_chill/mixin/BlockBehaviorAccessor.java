/*
 * Lets other mixins call the mixed-in behaviour class's random-ticking check, which is otherwise
 * not reachable from outside.
 */
package io.github.welraro.creeping_chill.mixin;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_4970.class)
public interface BlockBehaviorAccessor {
    @Invoker
    public abstract boolean callIsRandomlyTicking(class_2680 block);
}
