/*
 * Lets bone meal on a crimson or warped fungus grow a mega fungus when four fungi of the same
 * block stand in a 2x2 square. Before vanilla growth runs, the square is found, the four fungi are
 * cleared and the matching mega feature is placed at the square's north-west corner; only a
 * successful placement cancels vanilla growth. If the feature is missing from the registry or
 * fails to place, the fungus grows as usual.
 */
package me.calrevia.corner_log.mixin;

import java.util.Optional;

import me.calrevia.corner_log.worldgen.ModTreeFeatures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.NetherFungusBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetherFungusBlock.class)
public class FungusBlockMixin {
    @Inject(method = "performBonemeal", at = @At("HEAD"), cancellable = true)
    public void corner_log$performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state, BonemealSource source, CallbackInfo ci) {
        Block fungusType = state.getBlock();

        // Null means there is no full square, so the method returns at once and vanilla growth
        // runs untouched.
        BlockPos megaPos = check2x2Fungus(level, pos, fungusType);
        if (megaPos == null) {
            return;
        }

        // Any fungus block that is not crimson gets the warped feature.
        ResourceKey<Feature<?>> megaKey = state.is(Blocks.CRIMSON_FUNGUS)
                ? ModTreeFeatures.MEGA_CRIMSON_FUNGUS_PLANTED
                : ModTreeFeatures.MEGA_WARPED_FUNGUS_PLANTED;

        Optional<Holder.Reference<Feature<?>>> optionalFeature = level.registryAccess()
                .lookupOrThrow(Registries.FEATURE).get(megaKey);

        // An absent key leaves the blocks alone and vanilla growth runs.
        if (optionalFeature.isPresent()) {
            // The fungi are cleared before placement, so the feature is placed where they stood.
            destroy2x2Fungus(level, megaPos);
            // place returns true when the mega fungus grew; cancelling then skips the
            // single-fungus growth.
            if (optionalFeature.get().value().place(level, level.getChunkSource().getGenerator(), random, megaPos)) {
                ci.cancel();
                return;
            }
            // Nothing grew, so the four fungi come back and vanilla growth runs.
            level.setBlockAndUpdate(megaPos, state);
            level.setBlockAndUpdate(megaPos.east(), state);
            level.setBlockAndUpdate(megaPos.south(), state);
            level.setBlockAndUpdate(megaPos.east().south(), state);
        }
    }

    // Tries every 2x2 square containing pos; returns its north-west corner if all four are the same fungus.
    @Unique
    private BlockPos check2x2Fungus(ServerLevel level, BlockPos pos, Block fungusType) {
        // Offsets are tried as (0,0), (0,-1), (-1,0), (-1,-1); for pos at x 10, z 10 the square
        // with its corner at 10,10 is checked first, and the first full square wins when several
        // overlap.
        for (int xOffset = 0; xOffset >= -1; xOffset--) {
            for (int zOffset = 0; zOffset >= -1; zOffset--) {
                BlockPos checkPos = pos.offset(xOffset, 0, zOffset);

                if (level.getBlockState(checkPos).is(fungusType) &&
                        level.getBlockState(checkPos.east()).is(fungusType) &&
                        level.getBlockState(checkPos.south()).is(fungusType) &&
                        level.getBlockState(checkPos.east().south()).is(fungusType)) {
                    return checkPos;
                }
            }
        }
        return null;
    }

    @Unique
    private void destroy2x2Fungus(ServerLevel level, BlockPos pos) {
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        level.setBlockAndUpdate(pos.east(), Blocks.AIR.defaultBlockState());
        level.setBlockAndUpdate(pos.south(), Blocks.AIR.defaultBlockState());
        level.setBlockAndUpdate(pos.east().south(), Blocks.AIR.defaultBlockState());
    }
}
