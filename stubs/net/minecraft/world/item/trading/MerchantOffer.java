// Stand-in for Minecraft's merchant offer.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

/**
 * An immutable record, so uses never grow, unlike Minecraft's mutable offer.
 */
public record MerchantOffer(ItemCost getItemCostA, Optional<ItemCost> getItemCostB, ItemStack getResult, int getUses,
        int getMaxUses, int getXp, float getPriceMultiplier, int getDemand) {
    @Override
    public String toString() {
        return getItemCostA + getItemCostB.map(costB -> " + " + costB).orElse("") + " -> " + new ItemCost(getResult.getItem(), getResult.getCount())
                + " (uses " + getUses + "/" + getMaxUses + ", xp " + getXp + ", price x" + getPriceMultiplier + ", demand " + getDemand + ")";
    }
}
