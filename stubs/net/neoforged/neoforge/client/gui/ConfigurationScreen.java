// Stand-in for NeoForge's generic config screen: it lists the config values.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    /**
     * Drops the parent, which NeoForge's screen returns to when closed.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) { this.container = container; }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(container.modId + " configuration");
        container.configs.forEach(spec -> spec.values.forEach(value -> text.append("\n  ").append(value.path).append(" = ").append(value.get())));
        return text.toString();
    }
}
