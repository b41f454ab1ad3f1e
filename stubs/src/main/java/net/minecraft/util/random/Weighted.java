// Stand-in for Minecraft.
package net.minecraft.util.random;

public record Weighted<E>(E value, int weight) {
}
