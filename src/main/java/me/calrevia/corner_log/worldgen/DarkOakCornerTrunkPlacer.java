/*
 * Builds the trunk one layer at a time through the parent's placeCornerLayer. The column it uses
 * is origin up to the lean layer and the neighbour in leanDirection from there up. It then returns
 * a single foliage attachment over the top of that final column. All three random draws happen
 * before any block is placed, so a tree that does not lean still uses up the direction and height
 * draws.
 */
package me.calrevia.corner_log.worldgen;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * A full-height 2x2 corner-log trunk whose upper part may shift one step sideways, as a dark oak
 * leans.
 */
public class DarkOakCornerTrunkPlacer extends CornerTrunkPlacer {
    public static final MapCodec<DarkOakCornerTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance ->
            trunkPlacerParts(instance).apply(instance, DarkOakCornerTrunkPlacer::new));

    public DarkOakCornerTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        return ModWorldGen.DARK_OAK_CORNER_TRUNK;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random, int treeHeight, BlockPos origin, TreeFeature tree) {
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
        Direction leanDirection = SIDES[random.nextInt(4)];
        // The lean starts in the top three layers, and half of the trees don't lean at all.
        int leanHeight = treeHeight - 1 - random.nextInt(3);
        boolean leans = random.nextInt(2) == 0;

        BlockPos column = origin;
        for (int y = 0; y < treeHeight; y++) {
            // For example, treeHeight 12 and a draw of 1 give leanHeight 10. Layers 0 to 9 stand
            // over origin and layers 10 and 11 one block over. The shift happens once, because y
            // meets leanHeight only once.
            if (leans && y == leanHeight) {
                column = column.relative(leanDirection);
            }
            placeCornerLayer(level, trunkSetter, random, mutableBlockPos, tree, column, y);
        }

        // When the tree leans, the foliage sits over the shifted column. The true marks a 2x2
        // trunk for the foliage placer.
        return ImmutableList.of(new FoliagePlacer.FoliageAttachment(column.above(treeHeight), 0, true));
    }
}
