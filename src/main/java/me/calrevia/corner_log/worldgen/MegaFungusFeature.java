/*
 * Checks only the block under origin, comparing its Block and ignoring properties, and returns
 * false with nothing placed when it differs. Otherwise it writes a stem 9 to 14 blocks tall. Each
 * layer holds four vertical corner stems, and each stem's ROTATION picks both its column through
 * CornerTrunkPlacer.cornerColumn and its corner shape. The hat is laid over the stem afterwards.
 * Stem blocks overwrite whatever is there, the fungi included, while hat blocks only fill air.
 */
package me.calrevia.corner_log.worldgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import me.calrevia.corner_log.block.CornerLogBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

/**
 * A mega fungus: a 2x2 stem of corner stems, north-west corner at origin, under a wide hat with
 * some decor. Nothing grows unless the valid base block is under origin.
 */
public record MegaFungusFeature(BlockState stemState, BlockState hatState, BlockState decorState, BlockState validBaseBlock) implements Feature<MegaFungusFeature> {
    public static final MapCodec<MegaFungusFeature> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BlockState.CODEC.fieldOf("stem_state").forGetter(MegaFungusFeature::stemState),
            BlockState.CODEC.fieldOf("hat_state").forGetter(MegaFungusFeature::hatState),
            BlockState.CODEC.fieldOf("decor_state").forGetter(MegaFungusFeature::decorState),
            BlockState.CODEC.fieldOf("valid_base_block").forGetter(MegaFungusFeature::validBaseBlock)
    ).apply(instance, MegaFungusFeature::new));

    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        if (!level.getBlockState(origin.below()).is(validBaseBlock.getBlock())) {
            return false;
        }

        int height = 9 + random.nextInt(6);

        for (int y = 0; y < height; y++) {
            for (int rotation = 0; rotation < 4; rotation++) {
                BlockPos stemPos = CornerTrunkPlacer.cornerColumn(origin, rotation, y);
                level.setBlock(stemPos, stemState.setValue(CornerLogBlock.AXIS, Direction.Axis.Y).setValue(CornerLogBlock.ROTATION, rotation), 3);
            }
        }

        // A 6x6 hat over the stem whose rim hangs one block lower; one hat block in eight is decor.
        for (int dx = -2; dx <= 3; dx++) {
            for (int dz = -2; dz <= 3; dz++) {
                boolean rim = dx == -2 || dx == 3 || dz == -2 || dz == 3;
                // Rim cells get two layers and inner cells one. With height 10, the inner hat is
                // at y 10, directly over the top stem layer at y 9, and the rim covers y 9 and 10.
                for (int y = rim ? height - 1 : height; y <= height; y++) {
                    BlockPos hatPos = origin.offset(dx, y, dz);
                    if (level.getBlockState(hatPos).isAir()) {
                        // The decor draw is made only for air cells, so blocks already in place
                        // change which random values later cells receive.
                        level.setBlock(hatPos, random.nextInt(8) == 0 ? decorState : hatState, 3);
                    }
                }
            }
        }
        return true;
    }
}
