// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

/**
 * An immutable record, unlike Minecraft's mutable class.
 */
public record ItemStack(Item getItem, int getCount) {
    public boolean isEmpty() { return getItem == null || getCount <= 0; }
    public ItemStack copy() { return new ItemStack(getItem, getCount); }
    public static boolean matches(ItemStack first, ItemStack second) { return first.equals(second); }
}
