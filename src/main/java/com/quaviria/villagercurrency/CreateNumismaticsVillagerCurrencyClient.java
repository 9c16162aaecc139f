/*
 * Client-only entry point that lets the mod list open NeoForge's built-in configuration screen for
 * this mod.
 */
package com.quaviria.villagercurrency;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "villagercurrency", dist = Dist.CLIENT)
public class CreateNumismaticsVillagerCurrencyClient {
    public CreateNumismaticsVillagerCurrencyClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
