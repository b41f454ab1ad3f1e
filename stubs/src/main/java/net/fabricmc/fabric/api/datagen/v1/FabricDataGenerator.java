// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.*;
import java.util.concurrent.CompletableFuture;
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
		public <T extends DataProvider> T addProvider(Factory<T> factory) {
			T provider = factory.create(output);
			providers.add(provider);
			return provider;
		}
		public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
			var registries = new HolderLookup.Provider(Map.of(Registries.BLOCK, BuiltInRegistries.BLOCK, Registries.ITEM, BuiltInRegistries.ITEM));
			return addProvider(out -> factory.create(out, CompletableFuture.completedFuture(registries)));
		}
		public interface Factory<T extends DataProvider> {
			T create(FabricPackOutput output);
		}
		public interface RegistryDependentFactory<T extends DataProvider> {
			T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries);
		}
	}
}
