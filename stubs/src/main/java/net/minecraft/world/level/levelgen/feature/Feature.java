// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;

public interface Feature<FC> {
	MapCodec<Feature<?>> CODEC = json ->
			BuiltInRegistries.FEATURE_TYPE.getValue(Identifier.parse(json.get("type").getAsString())).decode(json);
	boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin);
}
