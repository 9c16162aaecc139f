package com.quaviria.villagercurrency;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Keeps the Fabric settings in config/villagercurrency.json and hands them on to Config, which the
 * trade code reads.
 */
public final class ConfigManager {
    private static final Path FILE = Path.of("config", "villagercurrency.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig config = new ModConfig();

    private ConfigManager() {
    }

    /**
     * An absent file is written with the defaults.
     */
    public static void load() {
        if (!Files.exists(FILE)) {
            config = new ModConfig();
            save();
            return;
        }

        try {
            config = GSON.fromJson(Files.readString(FILE), ModConfig.class);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        handOn();
    }

    public static ModConfig get() {
        return config;
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(config));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        handOn();
    }

    /**
     * The transformer would throw on an id that fails to parse, so Config keeps the one it had.
     */
    private static void handOn() {
        Config.ENABLED.set(config.enabled);
        if (VillagerCurrencyMod.parseId(config.sourceCurrency) != null) {
            Config.SOURCE_CURRENCY.set(config.sourceCurrency);
        }
        if (VillagerCurrencyMod.parseId(config.targetCurrency) != null) {
            Config.TARGET_CURRENCY.set(config.targetCurrency);
        }
        Config.EXCHANGE_RATE.set(config.exchangeRate);
    }
}
