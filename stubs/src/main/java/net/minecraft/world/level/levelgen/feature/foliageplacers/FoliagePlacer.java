// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import java.util.function.BiConsumer;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * One fixed shape; Minecraft picks among foliage placer types by the JSON type field.
 */
public record FoliagePlacer(int radius, int offset, int height) {
	public static final Codec<FoliagePlacer> CODEC = json -> {
		JsonObject object = json.getAsJsonObject();
		return new FoliagePlacer(object.get("radius").getAsInt(), object.get("offset").getAsInt(), object.get("height").getAsInt());
	};
	public void createFoliage(WorldGenLevel level, BiConsumer<BlockPos, BlockState> setter, BlockStateProvider foliage, RandomSource random, FoliageAttachment attachment) {
		int wide = attachment.doubleTrunk() ? 1 : 0;
		for (int y = offset; y > offset - height; y--) {
			int r = radius + attachment.radiusOffset() - (y == offset ? 1 : 0);
			for (int dx = -r; dx <= r + wide; dx++) {
				for (int dz = -r; dz <= r + wide; dz++) {
					if ((dx == -r || dx == r + wide) && (dz == -r || dz == r + wide)) continue;
					BlockPos pos = attachment.pos().offset(dx, y, dz);
					if (level.getBlockState(pos).isAir()) setter.accept(pos, foliage.getState(level, random, pos));
				}
			}
		}
	}
	public record FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) {
	}
}
