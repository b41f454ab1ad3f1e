// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public abstract class FabricBlockLootSubProvider implements DataProvider {
	private final FabricPackOutput output;
	protected FabricBlockLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }
	public abstract void generate();
	@Override public void run() { generate(); }
	protected void dropSelf(Block block) {
		Identifier id = BuiltInRegistries.BLOCK.getKey(block);
		// Writes fixed JSON at once, whereas vanilla's dropSelf only records a LootTable builder
		// for later output.
		output.write("data/" + id.namespace() + "/loot_table/blocks/" + id.path(), JsonParser.parseString("""
				{"type": "minecraft:block", "pools": [{"rolls": 1, "entries": [{"type": "minecraft:item", "name": "%s"}],
				"conditions": [{"condition": "minecraft:survives_explosion"}]}]}""".formatted(id)));
	}
}
