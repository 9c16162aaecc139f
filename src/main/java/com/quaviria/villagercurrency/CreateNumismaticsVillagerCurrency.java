/*
 * Mod entry point: it hooks a common-setup listener, registers the COMMON config spec and
 * subscribes the villager trade handler's static listeners to the game event bus, then at setup
 * logs whether replacement is enabled and warns if the target currency is missing.
 */
package com.quaviria.villagercurrency;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(CreateNumismaticsVillagerCurrency.MODID)
public class CreateNumismaticsVillagerCurrency {
    public static final String MODID = "villagercurrency";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CreateNumismaticsVillagerCurrency(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        NeoForge.EVENT_BUS.register(VillagerTradeHandler.class);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[{}] Villager trade currency replacement enabled: {}", MODID, Config.ENABLED.get());
        // The availability check only runs when replacement is enabled.
        if (Config.ENABLED.get() && !Config.isTargetCurrencyAvailable()) {
            LOGGER.warn("[{}] Target currency '{}' is not registered yet. Trades will stay unchanged until it becomes available.", MODID, Config.TARGET_CURRENCY.get());
        }
    }
}
