// Stand-in for Minecraft's built-in registries (intermediary name).
package net.minecraft;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class class_7923 {
    public static final Registry<Item> field_41178 = BuiltInRegistries.ITEM;
}
