// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.resources.Identifier;

/**
 * One model; Minecraft's is a weighted variant list.
 */
public record MultiVariant(Identifier model, int x, int y) {
	public MultiVariant with(VariantMutator mutator) { return mutator.apply(this); }
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		json.addProperty("model", model.toString());
		if (x != 0) json.addProperty("x", x);
		if (y != 0) json.addProperty("y", y);
		return json;
	}
}
