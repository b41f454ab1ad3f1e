// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item>
			LOGS = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("logs")),
			AXES = TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("axes"));
}
