// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block
			AIR = register("air"),
			DIRT = register("dirt"),
			OAK_WOOD = register("oak_wood"),
			SHROOMLIGHT = register("shroomlight"),
			OAK_SAPLING = register("oak_sapling"),
			CRIMSON_STEM = register("crimson_stem"),
			CRIMSON_NYLIUM = register("crimson_nylium"),
			NETHER_WART_BLOCK = register("nether_wart_block"),
			CRIMSON_FUNGUS = register("crimson_fungus", new NetherFungusBlock(BlockBehaviour.Properties.of(), CRIMSON_STEM, NETHER_WART_BLOCK)),
			WARPED_STEM = register("warped_stem"),
			WARPED_WART_BLOCK = register("warped_wart_block"),
			WARPED_FUNGUS = register("warped_fungus", new NetherFungusBlock(BlockBehaviour.Properties.of(), WARPED_STEM, WARPED_WART_BLOCK));
	static {
		for (String wood : new String[]{"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "pale_oak", "poplar"}) {
			if (!wood.equals("oak")) {
				register(wood + "_log");
				register(wood.equals("poplar") ? "red_poplar_leaves" : wood + "_leaves");
				register(wood.equals("mangrove") ? "mangrove_propagule" : wood + "_sapling");
			}
			register("stripped_" + wood + "_log");
			register(wood + "_planks");
		}
		for (String name : new String[]{"oak_log", "oak_leaves", "orange_poplar_leaves", "yellow_poplar_leaves", "azalea", "warped_nylium",
				"stripped_crimson_stem", "stripped_warped_stem", "crimson_planks", "warped_planks"}) {
			register(name);
		}
	}
	/**
	 * Plain blocks without state properties, so logs here have no axis, unlike Minecraft's rotated
	 * pillar logs.
	 */
	private static Block register(String name) { return register(name, new Block(BlockBehaviour.Properties.of())); }
	private static Block register(String name, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
	}
}
