/*
 * Links this mod's config screen into Mod Menu on the client: the factory builds a
 * VillagerCurrencyConfigScreen with the calling screen as its parent.
 */
package com.quaviria.villagercurrency.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class VillagerCurrencyModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return VillagerCurrencyConfigScreen::new;
    }
}
