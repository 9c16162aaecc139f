// Stand-in for Minecraft's button (intermediary name), which is also its own builder.
package net.minecraft;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public class class_4185 extends AbstractWidget {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        super(message, 0, 0);
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) { return new class_4185(message, onPress); }
    /**
     * Width and height are dropped; only x and y are kept.
     */
    public class_4185 method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; return this; }
    /**
     * Returns this builder as the button, whereas the game's build() creates a separate Button.
     */
    public class_4185 method_46431() { return this; }
    public void method_25355(class_2561 message) { this.message = message; }
    @Override public void act(String input) { onPress.accept(this); }
    @Override public void render(class_332 context) { context.method_25303(null, "(" + message.getString() + ")", x, y, 0xFFFFFF); }
}
