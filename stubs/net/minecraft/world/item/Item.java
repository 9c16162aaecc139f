// Stand-in for Minecraft's item, here its own registry holder.
package net.minecraft.world.item;

public class Item {
    public Item value() { return this; }
}
