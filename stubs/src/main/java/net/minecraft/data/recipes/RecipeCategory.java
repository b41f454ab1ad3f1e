// Stand-in for Minecraft.
package net.minecraft.data.recipes;

public enum RecipeCategory {
	BUILDING_BLOCKS("building_blocks", "building");
	final String folder;
	final String book;
	RecipeCategory(String folder, String book) {
		this.folder = folder;
		this.book = book;
	}
}
