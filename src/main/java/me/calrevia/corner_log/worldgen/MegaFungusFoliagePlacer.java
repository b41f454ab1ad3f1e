/*
 * Places a layered block cap around the attachment position and then adds randomly thinned rows of
 * blocks hanging beneath it. All placement happens in method_23448. It first builds square layers
 * from y = -foliageHeight up to 0 relative to attachment.method_27388(), placing leaves through
 * method_34359 and writing extra states straight through the setter. It then fills a few sparse
 * droop layers below the lowest one. Every random choice draws on the passed class_5819, so the
 * result depends on that sequence and the order of draws.
 */
package me.calrevia.corner_log.worldgen;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3746;
import net.minecraft.class_4643;
import net.minecraft.class_4647;
import net.minecraft.class_4648;
import net.minecraft.class_4784;
import net.minecraft.class_5819;
import net.minecraft.class_6017;

public class MegaFungusFoliagePlacer extends class_4647 {
    /**
     * The codec reads the fields handled by method_30411 and passes them unchanged to the
     * two-argument constructor.
     */
    public static final MapCodec<MegaFungusFoliagePlacer> CODEC = RecordCodecBuilder.mapCodec(instance ->
            method_30411(instance)
                    .apply(instance, MegaFungusFoliagePlacer::new)
    );

    public MegaFungusFoliagePlacer(class_6017 radius, class_6017 offset) {
        super(radius, offset);
    }

    @Override
    protected class_4648<?> method_28843() {
        return null;
    }

    @Override
    public int method_26989(class_5819 random, int height, class_4643 config) {
        // Ignores its arguments and always returns 4.
        return 4;
    }

    @Override
    protected boolean method_23451(class_5819 random, int localX, int localY, int localZ, int range, boolean large) {
        return false;
    }

    /**
     * Works one block below blockPos and does nothing unless that block passes method_22347. The
     * length is drawn by method_15395 between 1 and 5, then doubled on a 1-in-7 roll, so 3 becomes
     * 6.
     */
    private static void tryPlaceWeepingVines(class_2338 blockPos, class_1936 levelAccessor, class_5819 randomSource) {
        class_2338.class_2339 mutableBlockPos = blockPos.method_25503().method_10098(class_2350.field_11033);
        if (levelAccessor.method_22347(mutableBlockPos)) {
            int vineLength = class_3532.method_15395(randomSource, 1, 5);
            if (randomSource.method_43048(7) == 0) {
                vineLength *= 2;
            }

            class_4784.method_24450(levelAccessor, randomSource, mutableBlockPos, vineLength, 23, 25);
        }
    }

    @Override
    protected void method_23448(class_3746 level,
                                 class_4647.class_8179 setter,
                                 class_5819 random,
                                 class_4643 config,
                                 int maxFreeTreeHeight,
                                 class_4647.class_5208 attachment,
                                 int foliageHeight,
                                 int foliageRadius,
                                 int offset) {
        class_2338 center = attachment.method_27388();

        for (int y = -foliageHeight; y <= 0; y++) {
            // The two top layers (y = -1 and y = 0) are one narrower. With foliageRadius 3, the
            // lower layers span 7x7 and the top two span 5x5.
            int currentRadius = foliageRadius + (y >= -1 ? -1 : 0);

            for (int x = -currentRadius; x <= currentRadius; x++) {
                for (int z = -currentRadius; z <= currentRadius; z++) {
                    boolean isXEdge = Math.abs(x) == currentRadius;
                    boolean isZEdge = Math.abs(z) == currentRadius;
                    boolean isCorner = isXEdge && isZEdge;

                    // Corners are kept only on the y = 0 layer. At radius 2, the four (±2, ±2)
                    // cells are skipped on every lower layer.
                    if (isCorner && y != 0) {
                        continue;
                    }

                    class_2338 leafPos = center.method_10069(x, y, z);
                    method_34359(level, setter, random, config, leafPos);

                    // Only non-corner edge cells of the bottom layer can start a hanging column,
                    // with chance 0.15. vineLength is 2 to 5.
                    if (y == -foliageHeight && (isXEdge || isZEdge) && !isCorner && random.method_43057() < 0.15F) {
                        int vineLength = random.method_43048(4) + 2;

                        for (int v = 1; v <= vineLength; v++) {
                            class_2338 vinePos = leafPos.method_10087(v);
                            // The lowest block of the column gets a different state from the
                            // blocks above it.
                            class_2680 vineState = v == vineLength ? class_2246.field_22123.method_9564() : class_2246.field_22124.method_9564();

                            // A column cell is written only where method_26215 holds. A blocked
                            // cell is skipped, but the loop still tries the cells below it.
                            if (level.method_16358(vinePos, state -> state.method_26215())) {
                                setter.method_49240(vinePos, vineState);
                            }
                        }
                    }

                    // Interior cells above the bottom layer have a 5% chance to place field_22122
                    // just under the leaf. The check also draws from random through
                    // config.field_29280, so it shifts later rolls.
                    if (y > -foliageHeight && !isXEdge && !isZEdge && random.method_43057() < 0.05F) {
                        class_2338 lightPos = leafPos.method_10074();

                        if (level.method_16358(lightPos, state ->
                                state.method_26215() || state.method_27852(config.field_29280.method_23455(random, lightPos).method_26204()))) {
                            setter.method_49240(lightPos, class_2246.field_22122.method_9564());
                        }
                    }
                }
            }
        }

        // droopDepth is 2 or 3, which is the number of layers added under the bottom layer.
        int droopDepth = 2 + random.method_43048(2);

        for (int y = -foliageHeight - droopDepth; y < -foliageHeight; y++) {
            // The layer directly beneath the cap uses radius 2, and deeper layers use radius 1.
            int droopRadius = (y == -foliageHeight - 1) ? 2 : 1;

            // Bounds run from -droopRadius to droopRadius + 1, so radius 2 covers -2..3, a 6x6
            // square shifted toward +x and +z.
            for (int x = -droopRadius; x <= droopRadius + 1; x++) {
                for (int z = -droopRadius; z <= droopRadius + 1; z++) {
                    // Each droop cell is skipped with chance 0.4.
                    if (random.method_43057() < 0.4F) {
                        continue;
                    }

                    class_2338 droopPos = center.method_10069(x, y, z);
                    method_34359(level, setter, random, config, droopPos);
                }
            }
        }
    }

}
