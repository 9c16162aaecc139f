/*
 * Hooks the end of the wandering trader's updateTrades so that its newly generated offers get
 * their currency converted. When the config is enabled, each offer in the trader's list goes
 * through TradeOfferTransformer.transform. An offer is replaced at the same index only when a
 * different, non-null offer comes back. The list's size and order are therefore unchanged, and a
 * null or identical result leaves that offer as it was.
 */
package com.quaviria.villagercurrency.mixin;

import com.quaviria.villagercurrency.ConfigManager;
import com.quaviria.villagercurrency.TradeOfferTransformer;

import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WanderingTrader.class)
public abstract class WanderingTraderMixin {
    @Inject(method = "updateTrades", at = @At("TAIL"))
    private void villagercurrency$transformWanderingOffers(CallbackInfo callbackInfo) {
        // The config is read on every call, so toggling it affects only trades updated afterwards,
        // not offers already converted.
        if (!ConfigManager.get().enabled) {
            return;
        }

        // Replace each offer in place with its currency-converted version
        WanderingTrader trader = (WanderingTrader) (Object) this;
        MerchantOffers offers = trader.getOffers();
        for (int index = 0; index < offers.size(); index++) {
            MerchantOffer original = offers.get(index);
            MerchantOffer transformed = TradeOfferTransformer.transform(original);
            if (transformed != null && transformed != original) {
                offers.set(index, transformed);
            }
        }
    }
}
