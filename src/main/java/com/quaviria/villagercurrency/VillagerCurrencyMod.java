/*
 * Startup entry point that loads the configuration through ConfigManager and logs whether currency
 * replacement is on. When replacement is on, it also warns if the configured target currency id
 * cannot be parsed or is not found by the registry lookup. It then registers an end-of-server-tick
 * callback that calls VillagerTradeHandler to wrap the trade listings while they are not yet
 * wrapped. parseId is shared with isTargetCurrencyAvailable so that malformed ids become null
 * rather than exceptions.
 */
package com.quaviria.villagercurrency;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VillagerCurrencyMod implements ModInitializer {
    public static final String MOD_ID = "villagercurrency";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ConfigManager.load();
        ModConfig config = ConfigManager.get();
        LOGGER.info("[{}] Villager trade currency replacement enabled: {}", MOD_ID, config.enabled);
        // The availability check runs only here at startup and only when replacement is on, so a
        // target that appears later is not rechecked by this code.
        if (config.enabled && !isTargetCurrencyAvailable(config)) {
            LOGGER.warn(
                "[{}] Target currency '{}' is not registered yet. Trades will stay unchanged until it becomes available.",
                MOD_ID,
                config.targetCurrency
            );
        }

        // Wrap the trade listings once, on the first server tick where they are not wrapped yet
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // This guard runs on every server tick, so if isWrapped still returns false after the
            // call, the wrap and the log line repeat on the next tick.
            if (!VillagerTradeHandler.isWrapped()) {
                VillagerTradeHandler.wrapAllRegisteredTrades();
                LOGGER.info("[{}] Wrapped villager trade listings.", MOD_ID);
            }
        });
    }

    /**
     * Returns false both for a malformed id, which parseId turns into null, and for a well-formed
     * id the lookup does not contain; the null test must come first to short-circuit.
     */
    public static boolean isTargetCurrencyAvailable(ModConfig config) {
        class_2960 targetId = parseId(config.targetCurrency);
        return targetId != null && class_7923.field_41178.method_10250(targetId);
    }

    /**
     * A malformed id gives null instead of an exception, so callers must null-check.
     */
    public static class_2960 parseId(String id) {
        try {
            return new class_2960(id);
        } catch (Exception ignored) {
            return null;
        }
    }
}
