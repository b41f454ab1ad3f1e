// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	final Map<DataComponents.Type<?>, Object> components;
	final int maxDamage;
	public Item(Properties properties) { components = properties.components; maxDamage = properties.maxDamage; }
	public InteractionResult useOn(BlockPlaceContext context) { return InteractionResult.PASS; }
	@Override public Item asItem() { return this; }
	public static class Properties {
		final Map<DataComponents.Type<?>, Object> components = new HashMap<>();
		int maxDamage;
		/**
		 * Ignored here, while Minecraft's Item constructor throws when no id was set.
		 */
		public Properties setId(ResourceKey<Item> id) { return this; }
		public Properties useBlockDescriptionPrefix() { return this; }
		public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
		public <T> Properties component(DataComponents.Type<T> type, T value) { components.put(type, value); return this; }
	}
}
