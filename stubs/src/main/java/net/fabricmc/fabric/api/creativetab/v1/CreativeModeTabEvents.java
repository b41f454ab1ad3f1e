// Stand-in for Fabric API.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<Consumer<Output>>> EVENTS = new HashMap<>();
	public static Event<Consumer<Output>> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>());
	}
	public record Output(List<Item> items) {
		public void insertAfter(ItemLike after, ItemLike item) {
			int index = items.indexOf(after.asItem());
			items.add(index < 0 ? items.size() : index + 1, item.asItem());
		}
	}
}
