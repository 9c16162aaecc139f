// Stand-in for Minecraft's screen; class_437 is it under the intermediary name.
package net.minecraft.client.gui.screens;

public class Screen {
}
