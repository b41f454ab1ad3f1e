// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record BlockItemTags(TagKey<Block> block, TagKey<Item> item) {
	public static final BlockItemTags
			LOGS_THAT_BURN = create("logs_that_burn"),
			CRIMSON_STEMS = create("crimson_stems"),
			WARPED_STEMS = create("warped_stems");
	private static BlockItemTags create(String name) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return new BlockItemTags(TagKey.create(Registries.BLOCK, id), TagKey.create(Registries.ITEM, id));
	}
}
