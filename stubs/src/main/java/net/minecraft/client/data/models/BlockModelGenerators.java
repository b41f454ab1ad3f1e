// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import java.util.function.*;
import com.google.gson.*;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockModelGenerators {
	public static final VariantMutator
			NOP = variant -> variant,
			X_ROT_90 = xRot(90),
			X_ROT_180 = xRot(180),
			X_ROT_270 = xRot(270),
			Y_ROT_90 = yRot(90),
			Y_ROT_180 = yRot(180),
			Y_ROT_270 = yRot(270);
	private final BiConsumer<String, JsonElement> writer;
	public final Consumer<MultiVariantGenerator> blockStateOutput;
	public final BiConsumer<Identifier, JsonElement> modelOutput;
	/**
	 * Takes one path writer shared by every output; Minecraft's constructor takes separate
	 * block-state, item-model and model outputs.
	 */
	public BlockModelGenerators(BiConsumer<String, JsonElement> writer) {
		this.writer = writer;
		this.blockStateOutput = generator -> writer.accept(path("blockstates/", BuiltInRegistries.BLOCK.getKey(generator.block())), generator.toJson());
		this.modelOutput = (id, json) -> writer.accept(path("models/", id), json);
	}
	private static VariantMutator xRot(int degrees) { return variant -> new MultiVariant(variant.model(), degrees, variant.y()); }
	private static VariantMutator yRot(int degrees) { return variant -> new MultiVariant(variant.model(), variant.x(), degrees); }
	private static String path(String folder, Identifier id) { return "assets/" + id.namespace() + "/" + folder + id.path(); }
	public static MultiVariant plainVariant(Identifier model) { return new MultiVariant(model, 0, 0); }
	public void registerSimpleItemModel(Block block, Identifier model) {
		writer.accept(path("items/", BuiltInRegistries.BLOCK.getKey(block)),
				JsonParser.parseString("{\"model\": {\"type\": \"minecraft:model\", \"model\": \"%s\"}}".formatted(model)));
	}
}
