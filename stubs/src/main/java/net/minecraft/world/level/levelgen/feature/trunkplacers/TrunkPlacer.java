// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.List;
import java.util.function.BiConsumer;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

public abstract class TrunkPlacer {
	public static final Codec<TrunkPlacer> CODEC = json -> {
		JsonObject object = json.getAsJsonObject();
		return BuiltInRegistries.TRUNK_PLACER_TYPE.getValue(Identifier.parse(object.get("type").getAsString())).codec().decode(object);
	};
	protected final int baseHeight, heightRandA, heightRandB;
	public TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
		this.baseHeight = baseHeight;
		this.heightRandA = heightRandA;
		this.heightRandB = heightRandB;
	}
	protected static <P extends TrunkPlacer> RecordCodecBuilder.P3<P, Integer, Integer, Integer> trunkPlacerParts(RecordCodecBuilder.Instance<P> instance) {
		return instance.group(
				Codec.INT.fieldOf("base_height").forGetter(placer -> placer.baseHeight),
				Codec.INT.fieldOf("height_rand_a").forGetter(placer -> placer.heightRandA),
				Codec.INT.fieldOf("height_rand_b").forGetter(placer -> placer.heightRandB));
	}
	protected abstract TrunkPlacerType<?> type();
	public abstract List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random, int treeHeight, BlockPos origin, TreeFeature tree);
	public int getTreeHeight(RandomSource random) { return baseHeight + random.nextInt(heightRandA + 1) + random.nextInt(heightRandB + 1); }
	protected void placeBelowTrunkBlock(WorldGenLevel level, BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random, BlockPos pos, TreeFeature tree) {
		// Only exact dirt is skipped and plain dirt is always set, whereas Minecraft also leaves
		// other dirt-like blocks and takes the block from the tree's configuration.
		if (!level.getBlockState(pos).is(Blocks.DIRT)) trunkSetter.accept(pos, Blocks.DIRT.defaultBlockState());
	}
	/**
	 * Only air counts here; Minecraft also accepts replaceable plants and logs.
	 */
	protected static boolean isFree(WorldGenLevel level, BlockPos pos) { return level.getBlockState(pos).isAir(); }
}
