// Stand-in for Minecraft's registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    /**
     * A repeated id or entry silently overwrites the old mapping, whereas the game's registry
     * refuses duplicate keys.
     */
    public T register(ResourceLocation id, T entry) {
        keys.put(entry, id);
        entries.put(id, entry);
        return entry;
    }

    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
    public boolean method_10250(ResourceLocation id) { return containsKey(id); }
    public T get(ResourceLocation id) { return entries.get(id); }
    public ResourceLocation getKey(T entry) { return keys.get(entry); }
}
