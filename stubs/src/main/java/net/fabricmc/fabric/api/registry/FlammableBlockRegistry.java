// Stand-in for Fabric API.
package net.fabricmc.fabric.api.registry;

import java.util.*;
import net.minecraft.world.level.block.Block;

public class FlammableBlockRegistry {
	private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();
	private final Map<Block, Entry> entries = new HashMap<>();
	public static FlammableBlockRegistry getDefaultInstance() { return DEFAULT; }
	/**
	 * Only stores the chances; Fabric's registry also makes fire use them.
	 */
	public void add(Block block, int burnChance, int spreadChance) { entries.put(block, new Entry(burnChance, spreadChance)); }
	public Entry get(Block block) { return entries.get(block); }
	public record Entry(int burnChance, int spreadChance) {
	}
}
