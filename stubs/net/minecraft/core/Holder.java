// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

public record Holder<T>(T value) {
}
