// Stand-in for NeoForge's villager trades event.
package net.neoforged.neoforge.event.village;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.List;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.neoforged.bus.api.Event;

/**
 * Carries no profession, unlike NeoForge's event with getType.
 */
public class VillagerTradesEvent extends Event {
    private final Int2ObjectMap<List<ItemListing>> trades;

    public VillagerTradesEvent(Int2ObjectMap<List<ItemListing>> trades) { this.trades = trades; }
    public Int2ObjectMap<List<ItemListing>> getTrades() { return trades; }
}
