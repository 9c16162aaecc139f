/*
 * Puts a wrapper around trade listings so every offer they generate is passed through
 * TradeOfferTransformer. There are two paths. One is the two event handlers, which wrap the lists
 * that NeoForge's trade events expose. The other is wrapAllRegisteredTrades, which wraps the
 * global profession table in place and records that it has done so. Both paths use wrapTradeList,
 * which replaces entries within the same list and skips entries that are already wrapped.
 */
package com.quaviria.villagercurrency;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

import org.jetbrains.annotations.Nullable;

public final class VillagerTradeHandler {
    /**
     * Only wrapAllRegisteredTrades sets this, and nothing resets it.
     */
    private static boolean wrapped;

    private VillagerTradeHandler() {
    }

    public static boolean isWrapped() {
        return wrapped;
    }

    /**
     * Fabric has no trade events; WanderingTraderMixin converts the wandering trader's offers.
     */
    public static void wrapAllRegisteredTrades() {
        // Walks every profession and every level, so later offers from these lists go through the
        // transformer.
        for (Int2ObjectMap<List<VillagerTrades.ItemListing>> tradesByLevel : VillagerTrades.TRADES.values()) {
            for (List<VillagerTrades.ItemListing> listings : tradesByLevel.values()) {
                wrapTradeList(listings);
            }
        }
        wrapped = true;
    }

    /**
     * At lowest priority, listings added by higher-priority listeners are already in the lists
     * when they are wrapped.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onVillagerTrades(final VillagerTradesEvent event) {
        // If the switch is off here, nothing is wrapped. Once wrapped, transform still checks the
        // switch for each offer.
        if (!Config.ENABLED.get()) {
            return;
        }

        Int2ObjectMap<List<VillagerTrades.ItemListing>> tradesByLevel = event.getTrades();
        for (List<VillagerTrades.ItemListing> listings : tradesByLevel.values()) {
            wrapTradeList(listings);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onWandererTrades(final WandererTradesEvent event) {
        if (!Config.ENABLED.get()) {
            return;
        }

        wrapTradeList(event.getGenericTrades());
        wrapTradeList(event.getRareTrades());
    }

    private static void wrapTradeList(final List<VillagerTrades.ItemListing> listings) {
        for (int index = 0; index < listings.size(); index++) {
            VillagerTrades.ItemListing listing = listings.get(index);
            // Skipping existing wrappers keeps repeated passes, such as a bulk pass plus an event,
            // from nesting wrappers.
            if (listing instanceof CurrencyReplacingListing) {
                continue;
            }

            // Replacing entries needs a list that supports set; an immutable list would throw
            // UnsupportedOperationException.
            listings.set(index, new CurrencyReplacingListing(listing));
        }
    }

    /**
     * Leaves offer generation, including its randomness, to the wrapped listing and only rewrites
     * the offer it produces.
     */
    private static final class CurrencyReplacingListing implements VillagerTrades.ItemListing {
        private final VillagerTrades.ItemListing delegate;

        private CurrencyReplacingListing(final VillagerTrades.ItemListing delegate) {
            this.delegate = delegate;
        }

        @Override
        public @Nullable MerchantOffer getOffer(final Entity trader, final RandomSource random) {
            // A null offer from the delegate is passed through as null.
            return TradeOfferTransformer.transform(this.delegate.getOffer(trader, random));
        }
    }
}
