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
 * A mega fungus: a 2x2 stem of corner stems under a wide hat with some decor.
 */
public record MegaFungusFeature(BlockState stemState, BlockState hatState, BlockState decorState, BlockState validBaseBlock) implements Feature<MegaFungusFeature> {
    public static final MapCodec<MegaFungusFeature> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BlockState.CODEC.fieldOf("stem_state").forGetter(MegaFungusFeature::stemState),
            BlockState.CODEC.fieldOf("hat_state").forGetter(MegaFungusFeature::hatState),
            BlockState.CODEC.fieldOf("decor_state").forGetter(MegaFungusFeature::decorState),
            BlockState.CODEC.fieldOf("valid_base_block").forGetter(MegaFungusFeature::validBaseBlock)
    ).apply(instance, MegaFungusFeature::new));

    /**
     * origin is the north-west corner of the 2x2; nothing grows unless the valid base is under it.
     */
    @Override
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        if (!level.getBlockState(origin.below()).is(validBaseBlock.getBlock())) {
            return false;
        }

        int height = 9 + random.nextInt(6);

        // Rotations run 0 at origin, 1 east, 2 south-east, 3 south, as in CornerTrunkPlacer.
        for (int y = 0; y < height; y++) {
            for (int rotation = 0; rotation < 4; rotation++) {
                BlockPos stemPos = origin.offset(rotation == 1 || rotation == 2 ? 1 : 0, y, rotation / 2);
                level.setBlock(stemPos, stemState.setValue(CornerLogBlock.AXIS, Direction.Axis.Y).setValue(CornerLogBlock.ROTATION, rotation), 3);
            }
        }

        // A 4x4 top on a 6x6 layer whose rim hangs two blocks lower; one hat block in eight is decor.
        for (int y = height - 3; y <= height; y++) {
            int radius = y == height ? 1 : 2;
            for (int dx = -radius; dx <= radius + 1; dx++) {
                for (int dz = -radius; dz <= radius + 1; dz++) {
                    boolean rim = dx == -radius || dx == radius + 1 || dz == -radius || dz == radius + 1;
                    BlockPos hatPos = origin.offset(dx, y, dz);
                    if ((rim || y >= height - 1) && level.getBlockState(hatPos).isAir()) {
                        level.setBlock(hatPos, random.nextInt(8) == 0 ? decorState : hatState, 3);
                    }
                }
            }
        }
        return true;
    }
}
