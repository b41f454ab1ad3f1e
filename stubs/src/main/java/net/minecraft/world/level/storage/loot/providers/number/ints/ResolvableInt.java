// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.ints;

public interface ResolvableInt {
	int value();
	record Constant(int value) implements ResolvableInt {
	}
}
