package com.quaviria.villagercurrency.mixin;

import com.quaviria.villagercurrency.ConfigManager;
import com.quaviria.villagercurrency.TradeOfferTransformer;

import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3989.class)
public abstract class WanderingTraderMixin {
    /**
     * Injecting at TAIL means the offer list is already filled when this runs.
     */
    @Inject(method = "updateTrades", at = @At("TAIL"))
    private void villagercurrency$transformWanderingOffers(CallbackInfo callbackInfo) {
        if (!ConfigManager.get().enabled) {
            return;
        }

        // Replace each offer in place with its currency-converted version
        class_3989 trader = (class_3989) (Object) this;
        class_1916 offers = trader.method_8264();
        // An index loop with set() replaces entries without changing the list size or order.
        for (int index = 0; index < offers.size(); index++) {
            class_1914 original = offers.get(index);
            class_1914 transformed = TradeOfferTransformer.transform(original);
            // A null result or the same instance means the original offer is kept.
            if (transformed != null && transformed != original) {
                offers.set(index, transformed);
            }
        }
    }
}
