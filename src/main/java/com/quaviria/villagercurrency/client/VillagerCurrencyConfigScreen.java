/*
 * Client-only screen for editing the shared ModConfig object returned by ConfigManager.get(). Its
 * widget setup adds a toggle button, three text fields prefilled from that object, and Save and
 * Cancel buttons, all in one 200-wide column. The render method draws the title and grey labels at
 * fixed heights just above each field. Edits stay local until save copies them into the config,
 * calls ConfigManager.save and leaves the screen; Cancel leaves without copying, so the edits are
 * discarded.
 */
package com.quaviria.villagercurrency.client;

import com.quaviria.villagercurrency.ConfigManager;
import com.quaviria.villagercurrency.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class VillagerCurrencyConfigScreen extends class_437 {
    private final class_437 parent;
    private boolean enabled;
    private class_342 sourceCurrencyField;
    private class_342 targetCurrencyField;
    private class_342 exchangeRateField;

    public VillagerCurrencyConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Villager Currency Config"));
        this.parent = parent;
        // The flag is copied once here, so the toggle changes only this local copy and the config
        // changes only in save.
        this.enabled = ConfigManager.get().enabled;
    }

    @Override
    protected void method_25426() {
        // With field_22789 = 400, left = 100 and the 200-wide widgets span x 100 to 300; the Save
        // and Cancel pair below fills the same span as 98 + 4 gap + 98.
        int left = this.field_22789 / 2 - 100;
        ModConfig config = ConfigManager.get();

        this.method_37063(class_4185.method_46430(enabledLabel(), button -> {
            // The label is built from the field each time, so it has to be set again after the
            // flip or the button would show the old state.
            this.enabled = !this.enabled;
            button.method_25355(enabledLabel());
        }).method_46434(left, 42, 200, 20).method_46431());

        this.sourceCurrencyField = this.method_37063(
            new class_342(this.field_22793, left, 82, 200, 20, class_2561.method_43470("Source currency"))
        );
        this.sourceCurrencyField.method_1852(config.sourceCurrency);

        this.targetCurrencyField = this.method_37063(
            new class_342(this.field_22793, left, 122, 200, 20, class_2561.method_43470("Target currency"))
        );
        this.targetCurrencyField.method_1852(config.targetCurrency);

        this.exchangeRateField = this.method_37063(
            new class_342(this.field_22793, left, 162, 200, 20, class_2561.method_43470("Exchange rate"))
        );
        this.exchangeRateField.method_1852(Integer.toString(config.exchangeRate));

        // Save is the only path that writes back into the shared config.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> save())
            .method_46434(left, 202, 98, 20)
            .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> method_25419())
            .method_46434(left + 102, 202, 98, 20)
            .method_46431());
    }

    private class_2561 enabledLabel() {
        return class_2561.method_43470("Currency replacement: " + (this.enabled ? "On" : "Off"));
    }

    private void save() {
        ModConfig config = ConfigManager.get();
        config.enabled = this.enabled;
        // Ids are stored trimmed but not otherwise validated here.
        config.sourceCurrency = this.sourceCurrencyField.method_1882().trim();
        config.targetCurrency = this.targetCurrencyField.method_1882().trim();
        config.exchangeRate = parseExchangeRate();
        ConfigManager.save();
        method_25419();
    }

    /**
     * Non-numbers give 1 and values below 1 are raised to 1: "0" or "-5" give 1, " 3 " gives 3
     * after trimming, and "abc" or a number too large for an int throws NumberFormatException and
     * gives 1.
     */
    private int parseExchangeRate() {
        try {
            return Math.max(1, Integer.parseInt(this.exchangeRateField.method_1882().trim()));
        } catch (NumberFormatException ignored) {
            return 1;
        }
    }

    @Override
    public void method_25419() {
        // Both Cancel and save end here, handing the stored parent screen to
        // field_22787.method_1507.
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first, then super, then text on top. Labels at y 70, 110 and 150 sit 12 above
        // their fields at 82, 122 and 162.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        int left = this.field_22789 / 2 - 100;
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xFFFFFF);
        context.method_25303(this.field_22793, "Source currency item ID", left, 70, 0xA0A0A0);
        context.method_25303(this.field_22793, "Target currency item ID", left, 110, 0xA0A0A0);
        context.method_25303(this.field_22793, "Exchange rate", left, 150, 0xA0A0A0);
        context.method_25300(this.field_22793, "Changes affect this local configuration.", this.field_22789 / 2, 232, 0xA0A0A0);
    }
}
