// Stand-in for Fabric API's DynamicRegistrySetupCallback, with its Event and view.
package net.fabricmc.fabric.api.event.registry;

import java.util.*;
import net.minecraft.*;

public interface DynamicRegistrySetupCallback {
    Event<DynamicRegistrySetupCallback> EVENT = new Event<>();

    void onRegistrySetup(DynamicRegistryView registryView);

    class Event<T> extends ArrayList<T> {
        /**
         * Just appends the listener, whereas Fabric's Event also builds an invoker and supports
         * listener phases.
         */
        public void register(T listener) { add(listener); }
    }

    record DynamicRegistryView(Map<class_5321<?>, class_2378<Object>> registries, Map<class_5321<?>, List<RegistryEntryAddedCallback<Object>>> callbacks) {
        public Optional<class_2378<Object>> getOptional(class_5321<?> key) { return Optional.ofNullable(registries.get(key)); }

        public <T> void registerEntryAdded(class_5321<? extends class_2378<T>> registryKey, RegistryEntryAddedCallback<T> callback) {
            callbacks.computeIfAbsent(registryKey, key -> new ArrayList<>()).add((RegistryEntryAddedCallback<Object>) callback);
        }
    }

    interface RegistryEntryAddedCallback<T> {
        void onEntryAdded(int rawId, class_2960 id, T object);
    }
}
