// Stand-in for Minecraft's trade cost.
package net.minecraft.world.item.trading;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

/**
 * Holds no component predicate, unlike Minecraft's ItemCost.
 */
public record ItemCost(Holder<Item> item, int count) {
    public ItemCost(Item item, int count) { this(new Holder<>(item), count); }
    @Override public String toString() { return count + " " + BuiltInRegistries.ITEM.getKey(item.value()); }
}
