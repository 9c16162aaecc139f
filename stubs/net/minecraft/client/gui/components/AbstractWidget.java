// Stand-in for Minecraft's widget, which the host clicks or types into.
package net.minecraft.client.gui.components;

import net.minecraft.*;

public abstract class AbstractWidget {
    public class_2561 message;
    public int x;
    public int y;

    protected AbstractWidget(class_2561 message, int x, int y) {
        this.message = message;
        this.x = x;
        this.y = y;
    }

    /** The host's hand: types the input, or clicks for null. */
    public abstract void act(String input);
    public abstract void render(class_332 context);
}
