// Stand-in for Fabric API's DynamicRegistries.
package net.fabricmc.fabric.api.event.registry;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.*;

public final class DynamicRegistries {
    public static final Map<class_5321<?>, Codec<?>> CODECS = new LinkedHashMap<>();

    /**
     * Only records the codec, whereas Fabric also has the registry loaded from data packs.
     */
    public static <T> void register(class_5321<? extends class_2378<T>> key, Codec<T> codec) { CODECS.put(key, codec); }
}
