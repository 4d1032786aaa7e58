// Stand-in for the loader API's DynamicRegistrySetupCallback, with its view and entry callback.
package net.fabricmc.fabric.api.event.registry;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface DynamicRegistrySetupCallback {
    Event<DynamicRegistrySetupCallback> EVENT = new Event<>();

    void onRegistrySetup(DynamicRegistryView registryView);

    interface DynamicRegistryView {
        <T> void registerEntryAdded(class_5321<? extends class_2378<T>> registryKey, RegistryEntryAddedCallback<T> callback);
    }

    interface RegistryEntryAddedCallback<T> {
        void onEntryAdded(int rawId, class_2960 id, T object);
    }
}
