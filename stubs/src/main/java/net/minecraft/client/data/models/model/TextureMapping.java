// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import java.util.*;
import net.minecraft.client.resources.model.sprite.Material;

public class TextureMapping {
	private final Map<TextureSlot, Material> materials = new HashMap<>();
	public TextureMapping put(TextureSlot slot, Material material) { materials.put(slot, material); return this; }
	/**
	 * No parent-slot fallback, unlike Minecraft.
	 */
	public Material get(TextureSlot slot) { return materials.get(slot); }
}
