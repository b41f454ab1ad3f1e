// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.providers.number.floats;

import net.minecraft.resources.Identifier;

public record ResolvableFloat(Identifier key) {
	public static ResolvableFloat fromKey(Identifier key) { return new ResolvableFloat(key); }
}
