/*
 * Builds the Mod Menu settings screen with Cloth Config for the shared ModConfig object from
 * ConfigManager.get(). The screen has one toggle, two text fields for item ids and a 1 to 64 rate
 * slider. Each entry's save consumer writes its value into that object, and ConfigManager.save
 * runs when the user saves.
 */
package com.quaviria.villagercurrency;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;

public class VillagerCurrencyClient implements ClientModInitializer, ModMenuApi {

    /**
     * Nothing runs at client start; the screen is built only when Mod Menu calls the factory.
     */
    @Override
    public void onInitializeClient() {
    }

    // A konfigurációs képernyő létrehozása (Mod Menu)
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The lambda runs each time the screen opens, so the fields show the config's values at
        // that moment.
        return parent -> {
            ModConfig config = ConfigManager.get();

            // Closing without saving leaves both the object and the stored file unchanged.
            var builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("text.villagercurrency.config.title"))
                .setSavingRunnable(ConfigManager::save);

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43471("text.villagercurrency.config.category"));

            // The default only sets what the reset button restores; the starting value is the
            // loaded one.
            category.addEntry(entryBuilder.startBooleanToggle(
                    class_2561.method_43471("text.villagercurrency.config.enabled"),
                    config.enabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43471("text.villagercurrency.config.enabled.tooltip"))
                .setSaveConsumer(b -> config.enabled = b)
                .build());

            // The text is stored exactly as typed, and nothing here checks that it names an item.
            category.addEntry(entryBuilder.startStrField(
                    class_2561.method_43471("text.villagercurrency.config.sourceCurrency"),
                    config.sourceCurrency)
                .setDefaultValue("minecraft:emerald")
                .setTooltip(class_2561.method_43471("text.villagercurrency.config.sourceCurrency.tooltip"))
                .setSaveConsumer(s -> config.sourceCurrency = s)
                .build());

            category.addEntry(entryBuilder.startStrField(
                    class_2561.method_43471("text.villagercurrency.config.targetCurrency"),
                    config.targetCurrency)
                .setDefaultValue("numismatics:bevel")
                .setTooltip(class_2561.method_43471("text.villagercurrency.config.targetCurrency.tooltip"))
                .setSaveConsumer(t -> config.targetCurrency = t)
                .build());

            // The 1 to 64 bounds keep any rate chosen here at least 1, so it is never zero.
            category.addEntry(entryBuilder.startIntSlider(
                    class_2561.method_43471("text.villagercurrency.config.exchangeRate"),
                    config.exchangeRate, 1, 64)
                .setDefaultValue(1)
                .setTooltip(class_2561.method_43471("text.villagercurrency.config.exchangeRate.tooltip"))
                .setSaveConsumer(r -> config.exchangeRate = r)
                .build());

            return builder.build();
        };
    }
}
