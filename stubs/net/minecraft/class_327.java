// Stand-in for Minecraft's font (intermediary name).
package net.minecraft;

public class class_327 {
}
