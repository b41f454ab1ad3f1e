// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }
	public Block getBlock() { return block; }
	/**
	 * Places without any checks and leaves the stack unchanged, unlike Minecraft's BlockItem.
	 */
	@Override public InteractionResult useOn(BlockPlaceContext context) {
		context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), 11);
		return InteractionResult.SUCCESS;
	}
}
