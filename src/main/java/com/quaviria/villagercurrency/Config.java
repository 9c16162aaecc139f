/*
 * Defines the mod's config values: an on/off switch, the item IDs of the currency being replaced
 * and of its replacement, and a rate for scaling counts. The other classes read them through get()
 * each time an offer is built or a handler runs. Item IDs are checked only for ID syntax when set,
 * and isTargetCurrencyAvailable separately checks that the target is actually registered.
 */
package com.quaviria.villagercurrency;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    /**
     * Static fields initialise in textual order, so every value below is defined on this builder
     * before SPEC builds it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("When enabled, villager trades that use the source currency as cost or reward will use the target currency instead.")
            .define("enabled", true);

    public static final ModConfigSpec.ConfigValue<String> SOURCE_CURRENCY = BUILDER
            .comment("Item ID replaced in villager trade costs and rewards (default: minecraft:emerald).")
            .define("sourceCurrency", "minecraft:emerald", Config::validateItemId);

    public static final ModConfigSpec.ConfigValue<String> TARGET_CURRENCY = BUILDER
            .comment("Item ID of the replacement currency (default: numismatics:bevel).")
            .define("targetCurrency", "numismatics:bevel", Config::validateItemId);

    /**
     * The lower bound of 1 means the spec rejects zero and negative rates.
     */
    public static final ModConfigSpec.IntValue EXCHANGE_RATE = BUILDER
            .comment("Conversion rate between source and target currency in both directions. Example: 1 emerald with rate 1 becomes 1 bevel.")
            .defineInRange("exchangeRate", 1, 1, Integer.MAX_VALUE);

    static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    /**
     * Checks syntax only, so a well-formed ID for an item that does not exist passes. Non-String
     * values and any parse exception count as invalid.
     */
    private static boolean validateItemId(final Object value) {
        if (!(value instanceof String itemId)) {
            return false;
        }

        try {
            ResourceLocation.parse(itemId);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A parse failure yields false instead of an exception.
     */
    public static boolean isTargetCurrencyAvailable() {
        try {
            ResourceLocation targetId = ResourceLocation.parse(TARGET_CURRENCY.get());
            return BuiltInRegistries.ITEM.containsKey(targetId);
        } catch (Exception ignored) {
            return false;
        }
    }
}
