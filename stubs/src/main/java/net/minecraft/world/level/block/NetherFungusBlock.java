// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class NetherFungusBlock extends Block {
	private final Block stem, hat;
	public NetherFungusBlock(Properties properties, Block stem, Block hat) { super(properties); this.stem = stem; this.hat = hat; }
	/**
	 * Sets one stem and one hat block instead of Minecraft's huge fungus feature.
	 */
	public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source) {
		level.setBlockAndUpdate(pos, stem.defaultBlockState());
		level.setBlockAndUpdate(pos.above(), hat.defaultBlockState());
	}
}
