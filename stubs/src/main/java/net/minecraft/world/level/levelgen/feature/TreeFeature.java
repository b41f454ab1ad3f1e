// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature;

import java.util.function.BiConsumer;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public record TreeFeature(Holder<BlockStateProvider> trunkProvider, BlockStateProvider foliageProvider, TrunkPlacer trunkPlacer, FoliagePlacer foliagePlacer) implements Feature<TreeFeature> {
	public static final MapCodec<TreeFeature> CODEC = json -> new TreeFeature(new Holder.Reference<>(BlockStateProvider.CODEC.decode(json.get("trunk_provider"))),
			BlockStateProvider.CODEC.decode(json.get("foliage_provider")), TrunkPlacer.CODEC.decode(json.get("trunk_placer")), FoliagePlacer.CODEC.decode(json.get("foliage_placer")));
	/**
	 * Always returns true and never checks for room, unlike Minecraft, which fails when the tree
	 * cannot fit.
	 */
	@Override public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
		BiConsumer<BlockPos, BlockState> setter = (pos, state) -> level.setBlock(pos, state, 19);
		for (FoliagePlacer.FoliageAttachment attachment : trunkPlacer.placeTrunk(level, setter, random, trunkPlacer.getTreeHeight(random), origin, this)) {
			foliagePlacer.createFoliage(level, setter, foliageProvider, random, attachment);
		}
		return true;
	}
}
