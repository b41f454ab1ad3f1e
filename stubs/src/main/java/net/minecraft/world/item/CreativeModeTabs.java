// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab>
			BUILDING_BLOCKS = key("building_blocks"),
			NATURAL_BLOCKS = key("natural_blocks");
	private static final String[] WOODS = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "pale_oak", "poplar", "crimson", "warped"};
	private static ResourceKey<CreativeModeTab> key(String name) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
	}
	/**
	 * Holds only log and stripped log items before the listeners run, unlike Minecraft's tabs,
	 * which hold far more.
	 */
	public static List<Item> buildContents(ResourceKey<CreativeModeTab> tab) {
		List<Item> items = new ArrayList<>();
		for (String wood : WOODS) {
			String log = wood + (wood.equals("crimson") || wood.equals("warped") ? "_stem" : "_log");
			items.add(item(log));
			if (tab == BUILDING_BLOCKS) items.add(item("stripped_" + log));
		}
		CreativeModeTabEvents.Output output = new CreativeModeTabEvents.Output(items);
		CreativeModeTabEvents.modifyOutputEvent(tab).handlers().forEach(listener -> listener.accept(output));
		return items;
	}
	private static Item item(String name) { return BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(name)); }
}
