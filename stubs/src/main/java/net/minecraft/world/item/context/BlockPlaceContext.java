// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public record BlockPlaceContext(Level getLevel, BlockHitResult hit) {
	public Direction getClickedFace() { return hit.getDirection(); }
	public Vec3 getClickLocation() { return hit.getLocation(); }
	/**
	 * Always the neighbour; Minecraft keeps a replaceable clicked position.
	 */
	public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
}
