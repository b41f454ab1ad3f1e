// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CookingFuel;

public class FuelValues {
	public static int burnDuration(ItemStack stack) {
		CookingFuel fuel = stack.get(DataComponents.COOKING_FUEL);
		return fuel == null ? 0 : fuel.burnTime().value();
	}
}
