// Stand-in for Minecraft.
package net.minecraft.data.recipes;

public enum RecipeCategory {
	BUILDING_BLOCKS;
	final String folder = name().toLowerCase();
}
