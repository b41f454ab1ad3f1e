/*
 * Trunk placer for 2x2 trunks built from corner logs, with each column set to the ROTATION of its
 * corner. placeTrunk lays below-trunk blocks under the four columns, stacks logs upward and
 * returns one foliage attachment above the trunk. cornerColumn maps a ROTATION to its column, and
 * every log goes through placeCornerLogIfFree, which only writes into free positions.
 */
package me.calrevia.corner_log.worldgen;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import me.calrevia.corner_log.block.CornerLogBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class CornerTrunkPlacer extends TrunkPlacer {
    public static final MapCodec<CornerTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance ->
            trunkPlacerParts(instance).apply(instance, CornerTrunkPlacer::new));

    // The outer sides of the columns of ROTATION 0 to 3.
    static final Direction[] SIDES = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };

    public CornerTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        return ModWorldGen.CORNER_TRUNK;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random, int treeHeight, BlockPos origin, TreeFeature tree) {
        placeBelowTrunkBlock(level, trunkSetter, random, origin.below(), tree);
        placeBelowTrunkBlock(level, trunkSetter, random, origin.below().east(), tree);
        placeBelowTrunkBlock(level, trunkSetter, random, origin.below().south(), tree);
        placeBelowTrunkBlock(level, trunkSetter, random, origin.below().east().south(), tree);

        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();

        // The north-west column gets treeHeight logs and the other three one fewer; with
        // treeHeight 5 that column fills y 0 to 4 and the rest y 0 to 3.
        for (int y = 0; y < treeHeight; y++) {
            mutableBlockPos.setWithOffset(origin, 0, y, 0);
            // ROTATION matches the offset: 0 at (0,0), 1 at (1,0), 2 at (1,1), 3 at (0,1) in x and
            // z, as in cornerColumn.
            placeCornerLogIfFree(level, trunkSetter, random, mutableBlockPos, tree, 0,
                    origin, 0, y, 0);

            if (y < treeHeight - 1) {
                placeCornerLogIfFree(level, trunkSetter, random, mutableBlockPos, tree, 1,
                        origin, 1, y, 0);
                placeCornerLogIfFree(level, trunkSetter, random, mutableBlockPos, tree, 2,
                        origin, 1, y, 1);
                placeCornerLogIfFree(level, trunkSetter, random, mutableBlockPos, tree, 3,
                        origin, 0, y, 1);
            }
        }

        // Foliage starts at y treeHeight, just above the top north-west log; the true flag marks a
        // double trunk for the foliage placer.
        return ImmutableList.of(new FoliagePlacer.FoliageAttachment(origin.above(treeHeight), 0, true));
    }

    /**
     * One full 2x2 layer with ROTATION 0 to 3 as above; at y 0 also the below-trunk blocks.
     */
    void placeCornerLayer(WorldGenLevel level, BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random, BlockPos.MutableBlockPos mutableBlockPos, TreeFeature tree, BlockPos column, int y) {
        // Each call sets all four columns of one layer; with y 0 the below-trunk block under each
        // column is placed first.
        for (int rotation = 0; rotation < 4; rotation++) {
            if (y == 0) {
                placeBelowTrunkBlock(level, trunkSetter, random, cornerColumn(column, rotation, -1), tree);
            }
            placeCornerLogIfFree(level, trunkSetter, random, mutableBlockPos, tree, rotation, cornerColumn(column, rotation, y), 0, 0, 0);
        }
    }

    // The column of that ROTATION in the 2x2 at origin, y blocks up.
    static BlockPos cornerColumn(BlockPos origin, int rotation, int y) {
        // x is 1 for ROTATION 1 and 2 and z is rotation / 2, so 0 to 3 give north-west,
        // north-east, south-east and south-west.
        return origin.offset(rotation == 1 || rotation == 2 ? 1 : 0, y, rotation / 2);
    }

    void placeCornerLogIfFree(WorldGenLevel level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos.MutableBlockPos mutableBlockPos, TreeFeature tree, int rotation, BlockPos blockPos, int dx, int dy, int dz) {
        // The same mutable position goes to the setter on every call and is moved by the next one,
        // so the setter must not keep it.
        mutableBlockPos.setWithOffset(blockPos, dx, dy, dz);
        if (isFree(level, mutableBlockPos)) {
            BlockState baseState = tree.trunkProvider().value().getState(level, random, mutableBlockPos);
            // The trunk provider's block must have the AXIS and ROTATION properties, since
            // setValue throws for a property the state lacks.
            blockSetter.accept(mutableBlockPos, baseState.setValue(CornerLogBlock.AXIS, Direction.Axis.Y).setValue(CornerLogBlock.ROTATION, rotation));
        }
    }
}
