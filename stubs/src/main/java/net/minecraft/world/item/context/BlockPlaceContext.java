// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class BlockPlaceContext {
  private final Level level;
  private final BlockHitResult hit;

  public BlockPlaceContext(Level level, BlockHitResult hit) {
    this.level = level;
    this.hit = hit;
  }

  public Level getLevel() { return level; }
  public Direction getClickedFace() { return hit.getDirection(); }
  public Vec3 getClickLocation() { return hit.getLocation(); }
  public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
}
