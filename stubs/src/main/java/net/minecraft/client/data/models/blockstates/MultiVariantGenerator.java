// Stand-in for Minecraft.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.Block;

public record MultiVariantGenerator(Block block, PropertyDispatch<?, ?> dispatch) {
	public static MultiVariantGenerator dispatch(Block block) { return new MultiVariantGenerator(block, null); }
	public MultiVariantGenerator with(PropertyDispatch<?, ?> dispatch) { return new MultiVariantGenerator(block, dispatch); }
	public JsonObject toJson() {
		JsonObject variants = new JsonObject();
		dispatch.variants().forEach((key, variant) -> variants.add(key, variant.toJson()));
		JsonObject json = new JsonObject();
		json.add("variants", variants);
		return json;
	}
}
