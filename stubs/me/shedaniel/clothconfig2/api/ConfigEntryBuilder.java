// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new AbstractConfigListEntry<>(label, value, (old, input) -> !old);
    }

    public AbstractConfigListEntry<String> startStrField(class_2561 label, String value) {
        return new AbstractConfigListEntry<>(label, value, (old, input) -> input);
    }

    public AbstractConfigListEntry<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        // Typed text is clamped to min..max, whereas Cloth Config's slider is dragged rather than
        // typed.
        return new AbstractConfigListEntry<>(label, value, (old, input) -> Math.max(min, Math.min(max, Integer.parseInt(input))));
    }
}
