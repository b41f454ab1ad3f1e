/*
 * Holds the registry keys of the mega tree and mega fungus features and the table that maps tree
 * growers to weighted lists of mega keys. registerFeatures fills the table, and TreeGrowerMixin
 * reads it when a grower has no vanilla mega tree; the two fungus keys are not in the table and
 * are looked up by FungusBlockMixin directly.
 */
package me.calrevia.corner_log.worldgen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ModTreeFeatures {
    /**
     * Each key only names an entry in the feature registry under the corner_log namespace; if no
     * feature is registered under it, lookups such as the one in FungusBlockMixin come back empty.
     */
    public static final ResourceKey<Feature<?>> MEGA_OAK = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_oak"));
    public static final ResourceKey<Feature<?>> MEGA_BIRCH = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_birch"));
    public static final ResourceKey<Feature<?>> MEGA_ACACIA = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_acacia"));
    public static final ResourceKey<Feature<?>> MEGA_CHERRY = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_cherry"));
    public static final ResourceKey<Feature<?>> MEGA_MANGROVE = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_mangrove"));
    public static final ResourceKey<Feature<?>> MEGA_AZALEA_TREE = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_azalea_tree"));
    public static final ResourceKey<Feature<?>> MEGA_CRIMSON_FUNGUS_PLANTED = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_crimson_fungus_planted"));
    public static final ResourceKey<Feature<?>> MEGA_WARPED_FUNGUS_PLANTED = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_warped_fungus_planted"));

    public static final ResourceKey<Feature<?>> MEGA_RED_POPLAR = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_red_poplar"));
    public static final ResourceKey<Feature<?>> MEGA_ORANGE_POPLAR = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_orange_poplar"));
    public static final ResourceKey<Feature<?>> MEGA_YELLOW_POPLAR = ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("corner_log", "mega_yellow_poplar"));

    /**
     * A plain mutable HashMap that starts empty, so no grower gets a custom mega tree until
     * registerFeatures has run.
     */
    public static final Map<TreeGrower, WeightedList<ResourceKey<Feature<?>>>> CUSTOM_MEGA_TREE_FEATURES = new HashMap<>();

    /**
     * Each put replaces any earlier entry for that grower, so a second call leaves the same table.
     */
    public static void registerFeatures() {
        // A single-entry list, so the oak grower always gets MEGA_OAK.
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.OAK, WeightedList.of(MEGA_OAK));
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.BIRCH, WeightedList.of(MEGA_BIRCH));
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.ACACIA, WeightedList.of(MEGA_ACACIA));
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.CHERRY, WeightedList.of(MEGA_CHERRY));
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.MANGROVE, WeightedList.of(MEGA_MANGROVE));
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.AZALEA, WeightedList.of(MEGA_AZALEA_TREE));
        // Three equal weights of 1 out of a total of 3 give each poplar colour a one-in-three
        // chance.
        CUSTOM_MEGA_TREE_FEATURES.put(TreeGrower.POPLAR, WeightedList.of(
                new Weighted<>(MEGA_RED_POPLAR, 1),
                new Weighted<>(MEGA_ORANGE_POPLAR, 1),
                new Weighted<>(MEGA_YELLOW_POPLAR, 1)
        ));
    }
}
