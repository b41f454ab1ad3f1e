// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.*;
import net.minecraft.data.DataProvider;

public class FabricDataGenerator {
	private final FabricPackOutput output;
	private final List<DataProvider> providers = new ArrayList<>();
	public FabricDataGenerator(FabricPackOutput output) { this.output = output; }
	public Pack createPack() { return new Pack(); }
	public List<DataProvider> getProviders() { return providers; }
	public final class Pack {
		public <T extends DataProvider> T addProvider(Function<FabricPackOutput, T> factory) {
			T provider = factory.apply(output);
			providers.add(provider);
			return provider;
		}
		public <T extends DataProvider> T addProvider(BiFunction<FabricPackOutput, CompletableFuture<HolderLookup.Provider>, T> factory) {
			// The lookup holds only the block and item registries, where Fabric supplies all
			// registries.
			var registries = new HolderLookup.Provider(Map.of(Registries.BLOCK, BuiltInRegistries.BLOCK, Registries.ITEM, BuiltInRegistries.ITEM));
			return addProvider(out -> factory.apply(out, CompletableFuture.completedFuture(registries)));
		}
	}
}
