// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block>
			LOGS = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("logs")),
			MINEABLE_WITH_AXE = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("mineable/axe"));
}
