/*
 * Creates the trunk placer types and registers them, the mega fungus codec and the mega tree table
 * in one call.
 */
package me.calrevia.corner_log.worldgen;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class ModWorldGen {
    /**
     * Each type wraps its placer's codec; CornerTrunkPlacer.type() returns CORNER_TRUNK, which
     * ties placers built in code to this registered entry.
     */
    public static final TrunkPlacerType<CornerTrunkPlacer> CORNER_TRUNK = new TrunkPlacerType<>(CornerTrunkPlacer.CODEC);
    public static final TrunkPlacerType<DarkOakCornerTrunkPlacer> DARK_OAK_CORNER_TRUNK = new TrunkPlacerType<>(DarkOakCornerTrunkPlacer.CODEC);
    public static final TrunkPlacerType<MegaJungleCornerTrunkPlacer> MEGA_JUNGLE_CORNER_TRUNK = new TrunkPlacerType<>(MegaJungleCornerTrunkPlacer.CODEC);

    /**
     * Data that names these ids can only be decoded after this runs, and the last step fills the
     * ModTreeFeatures table read by TreeGrowerMixin.
     */
    public static void registerWorldGen() {
        Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE, Identifier.fromNamespaceAndPath("corner_log", "corner_trunk"), CORNER_TRUNK);
        Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE, Identifier.fromNamespaceAndPath("corner_log", "dark_oak_corner_trunk"), DARK_OAK_CORNER_TRUNK);
        Registry.register(BuiltInRegistries.TRUNK_PLACER_TYPE, Identifier.fromNamespaceAndPath("corner_log", "mega_jungle_corner_trunk"), MEGA_JUNGLE_CORNER_TRUNK);
        Registry.register(BuiltInRegistries.FEATURE_TYPE, Identifier.fromNamespaceAndPath("corner_log", "mega_fungus"), MegaFungusFeature.CODEC);

        ModTreeFeatures.registerFeatures();
    }
}
