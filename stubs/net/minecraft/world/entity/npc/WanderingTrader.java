// Stand-in for Minecraft's wandering trader.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;

/**
 * Adds every listing, unlike Minecraft's random selection.
 */
public class WanderingTrader extends AbstractVillager {
    @Override
    public void updateTrades() {
        VillagerTrades.WANDERING_TRADER_TRADES.values().forEach(listings -> listings.forEach(listing -> getOffers().add(listing.getOffer(this, new RandomSource()))));
    }
}
