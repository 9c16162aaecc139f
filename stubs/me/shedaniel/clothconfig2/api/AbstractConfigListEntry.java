// Stand-in for Cloth Config's list entry, which is also its field builder.
package me.shedaniel.clothconfig2.api;

import java.util.function.*;
import net.minecraft.*;
import net.minecraft.client.gui.components.AbstractWidget;

public class AbstractConfigListEntry<T> extends AbstractWidget {
    private final BiFunction<T, String, T> input;
    private T value;
    private T defaultValue;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer;

    AbstractConfigListEntry(class_2561 label, T value, BiFunction<T, String, T> input) {
        super(label, 20, 0);
        this.value = value;
        this.input = input;
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }
    public AbstractConfigListEntry<T> setTooltip(class_2561 tooltip) { this.tooltip = tooltip; return this; }
    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }
    /**
     * Returns the entry itself, whereas Cloth Config's field builder build() creates a new entry
     * object.
     */
    public AbstractConfigListEntry<T> build() { return this; }
    void save() { saveConsumer.accept(value); }
    void reset() { value = defaultValue; }
    @Override public void act(String text) { value = input.apply(value, text); }

    @Override
    public void render(class_332 context) {
        context.method_25303(null, message.getString() + ": " + value + "  (" + tooltip.getString() + ")", x, y, 0xFFFFFF);
    }
}
