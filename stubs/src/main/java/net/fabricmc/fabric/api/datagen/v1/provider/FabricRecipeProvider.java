// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.Recipe;

public abstract class FabricRecipeProvider implements DataProvider {
	private final FabricPackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;
	protected FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; this.registries = registries; }
	protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements);
	@Override public void run() {
		// Runs at once and blocks on the registry future, whereas Fabric's provider works through
		// futures.
		createRecipeProvider(registries.join(), (key, json) -> write("recipe/", key, json), (key, json) -> write("advancement/", key, json)).buildRecipes();
	}
	private <T> ResourceKey<T> write(String folder, ResourceKey<T> key, JsonObject json) {
		Identifier id = Identifier.fromNamespaceAndPath(output.getModId(), key.identifier().path());
		output.write("data/" + id.namespace() + "/" + folder + id.path(), json);
		return new ResourceKey<>(key.registry(), id);
	}
}
