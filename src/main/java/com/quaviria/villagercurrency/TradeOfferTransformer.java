/*
 * Rewrites a merchant offer so any cost or result in the source currency becomes the target
 * currency, with its count multiplied by the exchange rate. transform reads the config on every
 * call. It hands each cost and the result to replaceCost and replaceResult, then rebuilds the
 * offer around the new slots, copying its uses, max uses, xp, price multiplier and demand. It
 * returns the input untouched when it is null, when the switch is off, when the target item is not
 * registered or when no slot changed.
 */
package com.quaviria.villagercurrency;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public final class TradeOfferTransformer {
    private static final Logger LOGGER = LogUtils.getLogger();

    private TradeOfferTransformer() {
    }

    public static @Nullable MerchantOffer transform(final @Nullable MerchantOffer offer) {
        if (offer == null || !Config.ENABLED.get()) {
            return offer;
        }

        ResourceLocation sourceId = ResourceLocation.parse(Config.SOURCE_CURRENCY.get());
        ResourceLocation targetId = ResourceLocation.parse(Config.TARGET_CURRENCY.get());

        // Without this check, the lookup below would fall back to the item registry's default
        // entry.
        if (!BuiltInRegistries.ITEM.containsKey(targetId)) {
            LOGGER.warn("[{}] Target currency item '{}' is not registered; leaving trade unchanged.", "villagercurrency", targetId);
            return offer;
        }

        Item targetItem = BuiltInRegistries.ITEM.get(targetId);
        ItemCost newCostA = replaceCost(offer.getItemCostA(), sourceId, targetItem);
        Optional<ItemCost> newCostB = offer.getItemCostB().map(cost -> replaceCost(cost, sourceId, targetItem));
        ItemStack newResult = replaceResult(offer.getResult(), sourceId, targetItem);

        // ItemCost is a record, so equals compares item and count. ItemStack has no value
        // equality, so matches compares the stacks instead. Returning the same instance tells the
        // caller nothing was replaced.
        if (newCostA.equals(offer.getItemCostA())
                && newCostB.equals(offer.getItemCostB())
                && ItemStack.matches(newResult, offer.getResult())) {
            return offer;
        }

        return new MerchantOffer(
                newCostA,
                newCostB,
                newResult,
                offer.getUses(),
                offer.getMaxUses(),
                offer.getXp(),
                offer.getPriceMultiplier(),
                offer.getDemand()
        );
    }

    private static ItemCost replaceCost(final ItemCost cost, final ResourceLocation sourceId, final Item targetItem) {
        if (!BuiltInRegistries.ITEM.getKey(cost.item().value()).equals(sourceId)) {
            return cost;
        }

        // For example, a cost of 3 emeralds at rate 4 becomes 12 bevels. The check below rejects
        // products that wrap to zero or below, such as 2 × Integer.MAX_VALUE giving -2.
        int targetCount = cost.count() * Config.EXCHANGE_RATE.get();
        if (targetCount <= 0) {
            LOGGER.warn("[{}] Calculated target count {} is invalid for cost replacement; leaving cost unchanged.", "villagercurrency", targetCount);
            return cost;
        }

        return new ItemCost(targetItem, targetCount);
    }

    private static ItemStack replaceResult(final ItemStack result, final ResourceLocation sourceId, final Item targetItem) {
        if (result.isEmpty() || !BuiltInRegistries.ITEM.getKey(result.getItem()).equals(sourceId)) {
            // A copy is returned even when nothing is replaced, so the new offer does not share
            // the delegate's stack. Empty results are kept as they are.
            return result.copy();
        }

        int targetCount = result.getCount() * Config.EXCHANGE_RATE.get();
        if (targetCount <= 0) {
            LOGGER.warn("[{}] Calculated target count {} is invalid for result replacement; leaving result unchanged.", "villagercurrency", targetCount);
            return result.copy();
        }

        return new ItemStack(targetItem, targetCount);
    }
}
