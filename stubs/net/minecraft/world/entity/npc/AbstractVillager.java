// Stand-in for Minecraft's trading mob.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffers;

/**
 * Unlike Minecraft, getOffers never fills the offers through updateTrades.
 */
public abstract class AbstractVillager extends Entity {
    private final MerchantOffers offers = new MerchantOffers();

    public MerchantOffers getOffers() { return offers; }
    public abstract void updateTrades();
}
