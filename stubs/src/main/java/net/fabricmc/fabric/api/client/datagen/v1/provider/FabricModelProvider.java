// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.*;
import net.minecraft.data.DataProvider;

public abstract class FabricModelProvider implements DataProvider {
	private final FabricPackOutput output;
	protected FabricModelProvider(FabricPackOutput output) { this.output = output; }
	public abstract void generateBlockStateModels(BlockModelGenerators generators);
	public abstract void generateItemModels(ItemModelGenerators generators);
	/**
	 * Runs synchronously; Fabric's run takes a CachedOutput and returns a future.
	 */
	@Override public void run() { generateBlockStateModels(new BlockModelGenerators(output::write)); generateItemModels(new ItemModelGenerators()); }
}
