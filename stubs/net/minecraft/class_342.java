// Stand-in for Minecraft's text field (intermediary name).
package net.minecraft;

import net.minecraft.client.gui.components.AbstractWidget;

public class class_342 extends AbstractWidget {
    private String text = "";

    /**
     * Width, height and font are ignored, although the game's text field uses them for its size
     * and drawing.
     */
    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) { super(message, x, y); }

    public void method_1852(String text) { this.text = text; }
    public String method_1882() { return text; }
    @Override public void act(String input) { text = input; }
    @Override public void render(class_332 context) { context.method_25303(null, "[" + message.getString() + ": " + text + "]", x, y, 0xFFFFFF); }
}
