// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public record BlockStateProvider(BlockState state) {
	public static final Codec<BlockStateProvider> CODEC = json -> new BlockStateProvider(BlockState.CODEC.decode(json.getAsJsonObject().get("state")));
	/**
	 * Ignores all arguments, unlike Minecraft's weighted or noise providers.
	 */
	public BlockState getState(WorldGenLevel level, RandomSource random, BlockPos pos) { return state; }
}
