// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.google.gson.*;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagsProvider<T> implements DataProvider {
	private final FabricPackOutput output;
	private final CompletableFuture<HolderLookup.Provider> registries;
	final Map<TagKey<T>, JsonArray> builders = new LinkedHashMap<>();
	protected FabricTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; this.registries = registries; }
	protected abstract void addTags(HolderLookup.Provider registries);
	protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(builders.computeIfAbsent(tag, key -> new JsonArray())); }
	@Override public void run() {
		addTags(registries.join());
		builders.forEach((tag, values) -> {
			JsonObject json = new JsonObject();
			json.add("values", values);
			output.write("data/" + tag.location().namespace() + "/tags/" + tag.registry().identifier().path() + "/" + tag.location().path(), json);
		});
	}
	public record TagAppender<T>(JsonArray values) {
		public TagAppender<T> add(ResourceKey<T> key) { values.add(key.identifier().toString()); return this; }
	}
	public abstract static class BlockTagsProvider extends FabricTagsProvider<Block> {
		public BlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) { super(output, registries); }
	}
	public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
		private final BlockTagsProvider blockTags;
		public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries, BlockTagsProvider blockTags) { super(output, registries); this.blockTags = blockTags; }
		/**
		 * Copies only the block entries present at this call, so the block provider must run
		 * first, and a block tag it never built throws; Minecraft resolves copies after the block
		 * tags are done.
		 */
		protected void copy(TagKey<Block> blockTag, TagKey<Item> itemTag) { tag(itemTag).values().addAll(blockTags.builders.get(blockTag)); }
	}
}
