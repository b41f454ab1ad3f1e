// Stand-in for Minecraft.
package net.minecraft.world.level.block.grower;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class TreeGrower {
	public static final TreeGrower
			OAK = new TreeGrower(null),
			SPRUCE = new TreeGrower("mega_spruce"),
			BIRCH = new TreeGrower(null),
			JUNGLE = new TreeGrower("mega_jungle_tree"),
			ACACIA = new TreeGrower(null),
			CHERRY = new TreeGrower(null),
			DARK_OAK = new TreeGrower("dark_oak"),
			MANGROVE = new TreeGrower(null),
			AZALEA = new TreeGrower(null),
			POPLAR = new TreeGrower(null);
	private final ResourceKey<Feature<?>> megaTree;
	private TreeGrower(String megaTree) {
		this.megaTree = megaTree == null ? null : ResourceKey.create(Registries.FEATURE, Identifier.withDefaultNamespace(megaTree));
	}
	private ResourceKey<Feature<?>> getConfiguredMegaFeature(RandomSource random) { return megaTree; }
	/**
	 * Only the 2x2 mega tree is tried and random is ignored; Minecraft falls back to a single tree
	 * and reads CONFIGURED_FEATURE, not FEATURE.
	 */
	public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
		ResourceKey<Feature<?>> megaKey = getConfiguredMegaFeature(random);
		var feature = megaKey == null ? null : level.registryAccess().lookupOrThrow(Registries.FEATURE).get(megaKey).orElse(null);
		if (feature == null) return false;
		for (int dx = 0; dx >= -1; dx--) {
			for (int dz = 0; dz >= -1; dz--) {
				BlockPos corner = pos.offset(dx, 0, dz);
				List<BlockPos> square = List.of(corner, corner.east(), corner.south(), corner.east().south());
				if (square.stream().allMatch(sapling -> level.getBlockState(sapling).is(state.getBlock()))) {
					square.forEach(sapling -> level.setBlock(sapling, Blocks.AIR.defaultBlockState(), 4));
					return feature.value().place(level, generator, random, corner);
				}
			}
		}
		return false;
	}
}
