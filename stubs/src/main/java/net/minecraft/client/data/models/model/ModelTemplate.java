// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import java.util.Optional;
import java.util.function.BiConsumer;
import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public record ModelTemplate(Optional<Identifier> parent, Optional<String> suffix, TextureSlot... slots) {
	public Identifier create(Block block, TextureMapping mapping, BiConsumer<Identifier, JsonElement> output) {
		Identifier id = BuiltInRegistries.BLOCK.getKey(block);
		return create(Identifier.fromNamespaceAndPath(id.namespace(), "block/" + id.path() + suffix.orElse("")), mapping, output);
	}
	public Identifier create(Identifier model, TextureMapping mapping, BiConsumer<Identifier, JsonElement> output) {
		JsonObject json = new JsonObject();
		parent.ifPresent(id -> json.addProperty("parent", id.toString()));
		JsonObject textures = new JsonObject();
		for (TextureSlot slot : slots) textures.addProperty(slot.id(), mapping.get(slot).texture().toString());
		// Always adds a textures object, even when there are no slots; Minecraft leaves it out
		// when the texture map is empty.
		json.add("textures", textures);
		output.accept(model, json);
		return model;
	}
}
