// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
	DOWN(Axis.Y, 0, -1, 0), UP(Axis.Y, 0, 1, 0), NORTH(Axis.Z, 0, 0, -1), SOUTH(Axis.Z, 0, 0, 1), WEST(Axis.X, -1, 0, 0), EAST(Axis.X, 1, 0, 0);
	private final Axis axis;
	final int stepX, stepY, stepZ;
	Direction(Axis axis, int stepX, int stepY, int stepZ) { this.axis = axis; this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ; }
	public Axis getAxis() { return axis; }
	public enum Axis { X, Y, Z }
}
