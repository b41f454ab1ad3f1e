// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.component.CookingFuel;

public class DataComponents {
	public static final Type<CookingFuel> COOKING_FUEL = new Type<>();
	public static final class Type<T> {
	}
}
