// Stand-in for Cloth Config's builder and the screen it builds.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.*;

public class ConfigBuilder {
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }
    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }
    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    /** Categories share one page of entries. */
    public ConfigCategory getOrCreateCategory(class_2561 name) { return new ConfigCategory(name, entries); }

    public class_437 build() {
        return new class_437(title) {
            @Override
            protected void method_25426() {
                // Entries stack 20 pixels apart from y 40 with no scrolling, unlike Cloth Config's
                // scrollable list, so long lists run off screen.
                int y = 40;
                for (AbstractConfigListEntry<?> entry : entries) {
                    method_37063(entry).y = y;
                    button("Reset " + entry.message.getString(), 330, y, button -> entry.reset());
                    y += 20;
                }
                button("Save", 100, y, button -> {
                    entries.forEach(AbstractConfigListEntry::save);
                    savingRunnable.run();
                    field_22787.method_1507(parent);
                });
                button("Cancel", 200, y, button -> field_22787.method_1507(parent));
            }

            private void button(String label, int x, int y, Consumer<class_4185> onPress) {
                method_37063(class_4185.method_46430(class_2561.method_43470(label), onPress).method_46434(x, y, 98, 20).method_46431());
            }

            @Override
            public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
                context.method_27534(field_22793, field_22785, field_22789 / 2, 10, 0xFFFFFF);
                super.method_25394(context, mouseX, mouseY, delta);
            }
        };
    }
}
