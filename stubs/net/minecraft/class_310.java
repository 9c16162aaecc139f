// Stand-in for Minecraft's client (intermediary name): it holds the current screen.
package net.minecraft;

public class class_310 {
    public class_437 screen;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 400);
        }
    }
}
