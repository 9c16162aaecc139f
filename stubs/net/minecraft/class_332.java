// Stand-in for Minecraft's draw context (intermediary name): it records each text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) { method_25300(font, text.getString(), centerX, y, color); }
    /**
     * Centres text by counting 6 pixels per character, whereas the game measures the text with the
     * font.
     */
    public void method_25300(class_327 font, String text, int centerX, int y, int color) { method_25303(font, text, centerX - text.length() * 3, y, color); }
    public void method_25303(class_327 font, String text, int x, int y, int color) { drawn.add(String.format("%3d,%3d  %s", x, y, text)); }
}
