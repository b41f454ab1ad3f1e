// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.*;

public class Items {
	public static final Item AIR;
	static {
		Block air = Blocks.AIR;
		// Gives every registered block, air included, a BlockItem; Minecraft registers items one
		// by one.
		for (Identifier id : BuiltInRegistries.BLOCK.keySet()) {
			Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(BuiltInRegistries.BLOCK.getValue(id), new Item.Properties()));
		}
		AIR = air.asItem();
	}
	public static final Item IRON_AXE = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("iron_axe"), new Item(new Item.Properties().durability(250)));
	static {
		BuiltInRegistries.ITEM.tags.put(ItemTags.AXES, Set.of(IRON_AXE));
	}
}
