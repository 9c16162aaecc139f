// Stand-in for Minecraft's screen (intermediary name): it keeps and draws its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;

public abstract class class_437 extends net.minecraft.client.gui.screens.Screen {
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected final class_2561 field_22785;
    protected final class_327 field_22793 = new class_327();
    protected class_310 field_22787;
    protected int field_22789;

    protected class_437(class_2561 title) { field_22785 = title; }
    protected void method_25426() { }
    protected <T extends AbstractWidget> T method_37063(T widget) { widgets.add(widget); return widget; }
    public void method_25419() { field_22787.method_1507(null); }
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { widgets.forEach(widget -> widget.render(context)); }
    /**
     * Draws nothing, where the game's screen draws a background.
     */
    public void method_25420(class_332 context) { }

    /**
     * Takes only a width, whereas the game's init also takes a height.
     */
    void init(class_310 client, int width) {
        field_22787 = client;
        field_22789 = width;
        widgets.clear();
        method_25426();
    }

    /** The host's hand on the first widget whose label starts with label. */
    public void act(String label, String input) {
        widgets.stream().filter(widget -> widget.message.getString().startsWith(label)).findFirst().orElseThrow().act(input);
    }

    @Override
    public String toString() {
        class_332 context = new class_332();
        method_25394(context, 0, 0, 0);
        return String.join("\n", context.drawn);
    }
}
