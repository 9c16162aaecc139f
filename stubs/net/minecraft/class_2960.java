// Stand-in for Minecraft's id (intermediary name).
package net.minecraft;

public class class_2960 extends net.minecraft.resources.ResourceLocation {
    public class_2960(String id) { super(id); }
}
