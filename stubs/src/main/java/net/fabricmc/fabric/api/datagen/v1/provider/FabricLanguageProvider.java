// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;

public abstract class FabricLanguageProvider implements DataProvider {
	private final FabricPackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;
	protected FabricLanguageProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
		this.output = output;
		this.registries = registries;
	}
	public abstract void generateTranslations(HolderLookup.Provider registries, TranslationBuilder builder);
	@Override public void run() {
		JsonObject names = new JsonObject();
		// A repeated key overwrites here, whereas Fabric's builder throws on duplicates.
		generateTranslations(registries.join(), names::addProperty);
		output.write("assets/" + output.getModId() + "/lang/en_us", names);
	}
	public interface TranslationBuilder {
		void add(String key, String value);
		default void add(Block block, String value) { add(block.getDescriptionId(), value); }
	}
}
