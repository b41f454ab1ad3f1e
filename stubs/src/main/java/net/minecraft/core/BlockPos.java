// Stand-in for Minecraft.
package net.minecraft.core;

public class BlockPos {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	protected int x, y, z;
	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos relative(Direction direction, int steps) {
		return offset(direction.stepX * steps, direction.stepY * steps, direction.stepZ * steps);
	}
	public BlockPos relative(Direction direction) { return relative(direction, 1); }
	public BlockPos above(int steps) { return offset(0, steps, 0); }
	public BlockPos above() { return above(1); }
	public BlockPos below() { return above(-1); }
	public BlockPos east() { return offset(1, 0, 0); }
	public BlockPos south() { return offset(0, 0, 1); }
	public BlockPos immutable() { return this; }
	@Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
	/**
	 * Mixes the coordinates in a different order from Minecraft's Vec3i hash, so iteration order
	 * in hash-based collections can differ from the game's.
	 */
	@Override public int hashCode() { return (x * 31 + y) * 31 + z; }
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos() { super(0, 0, 0); }
		public MutableBlockPos setWithOffset(BlockPos pos, int dx, int dy, int dz) {
			x = pos.x + dx;
			y = pos.y + dy;
			z = pos.z + dz;
			return this;
		}
		@Override public BlockPos immutable() { return new BlockPos(x, y, z); }
	}
}
