/*
 * Places the whole trunk first through placeCornerLayer, then adds branches from near the top
 * downward. Each branch is one or two corner logs running out of one column, with states taken
 * from the tree's trunk provider. The returned list starts with the double-trunk attachment over
 * the top, followed by one smaller attachment per branch, higher branches first.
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
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

/**
 * A full-height 2x2 corner-log trunk with short horizontal corner-log branches, each with foliage
 * at its end, from mid height up.
 */
public class MegaJungleCornerTrunkPlacer extends CornerTrunkPlacer {
    public static final MapCodec<MegaJungleCornerTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(instance ->
            trunkPlacerParts(instance).apply(instance, MegaJungleCornerTrunkPlacer::new));

    public MegaJungleCornerTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        return ModWorldGen.MEGA_JUNGLE_CORNER_TRUNK;
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(WorldGenLevel level, BiConsumer<BlockPos, BlockState> trunkSetter, RandomSource random, int treeHeight, BlockPos origin, TreeFeature tree) {
        BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
        for (int y = 0; y < treeHeight; y++) {
            placeCornerLayer(level, trunkSetter, random, mutableBlockPos, tree, origin, y);
        }

        ImmutableList.Builder<FoliagePlacer.FoliageAttachment> attachments = ImmutableList.builder();
        attachments.add(new FoliagePlacer.FoliageAttachment(origin.above(treeHeight), 0, true));

        // The start y is treeHeight-5 to treeHeight-2, and each step drops 2 to 5 layers while y
        // stays above treeHeight/2 in integer division. For example, with treeHeight 20, a start
        // of 18 and a step of 3 give branches at 18 and 15, and a next step of 5 reaches 10 and
        // stops.
        for (int y = treeHeight - 2 - random.nextInt(4); y > treeHeight / 2; y -= 2 + random.nextInt(4)) {
            // A branch leaves the column of its ROTATION north, east, south or west and keeps that ROTATION.
            int rotation = random.nextInt(4);
            Direction direction = SIDES[rotation];
            BlockPos start = cornerColumn(origin, rotation, y);
            int length = 1 + random.nextInt(2);

            for (int step = 1; step <= length; step++) {
                BlockPos branchPos = start.relative(direction, step);
                // A blocked cell is skipped without ending the branch, and the attachment below is
                // still added at the tip.
                if (isFree(level, branchPos)) {
                    BlockState baseState = tree.trunkProvider().value().getState(level, random, branchPos);
                    // AXIS becomes x or z along the branch, while ROTATION stays that of the
                    // column the branch leaves. The provider's state must have both properties,
                    // because setValue throws on a missing one.
                    trunkSetter.accept(branchPos, baseState.setValue(CornerLogBlock.AXIS, direction.getAxis()).setValue(CornerLogBlock.ROTATION, rotation));
                }
            }
            attachments.add(new FoliagePlacer.FoliageAttachment(start.relative(direction, length).above(), -1, false));
        }
        return attachments.build();
    }
}
