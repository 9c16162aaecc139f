// Stand-in for Minecraft's trade tables, a few vanilla-like trades in mutable lists.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.*;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;

/**
 * These tables are string-keyed maps of mutable lists that register any unknown item on first use,
 * while Minecraft keys its tables by profession, holds arrays and registers items itself.
 */
public final class VillagerTrades {
    public static final Map<String, Int2ObjectMap<List<ItemListing>>> TRADES = Map.of("farmer", levels(
            List.of(trade("wheat", 20, null, "emerald", 1), trade("emerald", 1, null, "bread", 6)),
            List.of(trade("wheat", 3, null, "bread", 1), trade("book", 1, new ItemCost(item("emerald"), 5), "compass", 1))));
    public static final Int2ObjectMap<List<ItemListing>> WANDERING_TRADER_TRADES = levels(
            List.of(trade("emerald", 1, null, "paper", 3)), List.of(trade("emerald", 6, null, "compass", 1)));

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    @SafeVarargs
    private static Int2ObjectMap<List<ItemListing>> levels(List<ItemListing>... listings) {
        Int2ObjectMap<List<ItemListing>> byLevel = new Int2ObjectArrayMap<>();
        for (List<ItemListing> level : listings) {
            byLevel.put(byLevel.size() + 1, new ArrayList<>(level));
        }
        return byLevel;
    }

    private static Item item(String path) {
        ResourceLocation id = ResourceLocation.parse(path);
        return BuiltInRegistries.ITEM.containsKey(id) ? BuiltInRegistries.ITEM.get(id) : BuiltInRegistries.ITEM.register(id, new Item());
    }

    private static ItemListing trade(String cost, int count, ItemCost costB, String result, int resultCount) {
        Item costItem = item(cost);
        Item resultItem = item(result);
        return (trader, random) -> new MerchantOffer(new ItemCost(costItem, count), Optional.ofNullable(costB),
                new ItemStack(resultItem, resultCount), 0, 12, count, 0.05F, random.nextInt(3));
    }
}
