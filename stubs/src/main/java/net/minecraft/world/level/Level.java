// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements WorldGenLevel {
	private final boolean clientSide;
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	@Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	/**
	 * Flags are ignored and true is always returned; Minecraft acts on the flags and returns false
	 * when nothing changed.
	 */
	@Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos.immutable(), state);
		return true;
	}
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
}
