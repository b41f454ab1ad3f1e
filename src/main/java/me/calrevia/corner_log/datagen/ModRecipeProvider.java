/*
 * Generates crafting recipes for corner logs. For each wood and stem type, buildRecipes adds two
 * shapeless recipes that turn one plain or one stripped corner into four vanilla planks. It also
 * adds four shaped recipes that turn three vanilla logs or stems into three corners, one for each
 * L shape in a 2×2 grid. Vanilla items are fetched from the item registry by ids built from the
 * type name. It loops over WOOD_TYPES and STEM_TYPES and reaches the stripped block through a
 * "stripped_" key prefix. Only the plain corner gets a crafting recipe.
 */
package me.calrevia.corner_log.datagen;

import java.util.concurrent.CompletableFuture;

import me.calrevia.corner_log.block.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public class ModRecipeProvider extends FabricRecipeProvider {
    public ModRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected RecipeProvider createRecipeProvider(HolderLookup.Provider registries, BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
        // An anonymous subclass gives the helpers below access to shapeless, shaped, has,
        // getHasName and this.output.
        return new RecipeProvider(recipes, advancements) {
            @Override
            public void buildRecipes() {
                // PLANK RECIPES
                // Plank shapeless: 1 cornerlog -> 4 planks
                // Recipe for each corner back to the same type of wood
                for (String wood : ModBlocks.WOOD_TYPES) {
                    // XXX: stem item ids: "crimson_stem"; log item ids: "oak_log"
                    Item plank = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:" + wood + "_planks"));
                    // For a wood type named oak this resolves minecraft:oak_planks and
                    // minecraft:oak_log.
                    Item log   = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:" + wood + "_log"));

                    // The stripped block is found under "stripped_" + type in CORNER_LOGS. Both
                    // corners give the same planks.
                    planksFromCorner(plank, ModBlocks.CORNER_LOGS.get(wood), wood + "_planks_from_corner_log");
                    planksFromCorner(plank, ModBlocks.CORNER_LOGS.get("stripped_" + wood), wood + "_planks_from_stripped_corner_log");

                    // Only the plain corner gets shaped recipes, and they use the unstripped
                    // vanilla log as input.
                    generateRotatableCorner(log, ModBlocks.CORNER_LOGS.get(wood), wood + "_corner_log");
                }

                for (String stem : ModBlocks.STEM_TYPES) {
                    // XXX: stem item ids: "crimson_stem"; log item ids: "oak_log"
                    Item plank = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:" + stem + "_planks"));
                    // Stems use minecraft:<type>_stem as the ingredient; for crimson that is
                    // crimson_stem.
                    Item vanillaStem = BuiltInRegistries.ITEM.getValue(Identifier.parse("minecraft:" + stem + "_stem"));

                    planksFromCorner(plank, ModBlocks.CORNER_LOGS.get(stem), stem + "_planks_from_corner_stem");
                    planksFromCorner(plank, ModBlocks.CORNER_LOGS.get("stripped_" + stem), stem + "_planks_from_stripped_corner_stem");

                    generateRotatableCorner(vanillaStem, ModBlocks.CORNER_LOGS.get(stem), stem + "_corner_stem");
                }
            }

            private void planksFromCorner(ItemLike plank, ItemLike cornerLog, String name) {
                // One corner gives 4 planks. The recipe unlocks once the player holds the corner
                // piece, and is saved under the given name.
                shapeless(RecipeCategory.BUILDING_BLOCKS, plank, 4)
                        .requires(cornerLog)
                        .unlockedBy(getHasName(cornerLog), has(cornerLog))
                        .save(this.output, name);
            }

            // The four patterns are the four ways to leave one cell of a 2×2 grid empty. Each
            // needs a distinct id, so the prefix gets an orientation suffix, e.g.
            // oak_corner_log_top_left.
            private void generateRotatableCorner(ItemLike primaryWood, ItemLike corner, String prefix) {
                cornerRecipe(primaryWood, corner, prefix + "_top_left",     "SS", "S ");
                cornerRecipe(primaryWood, corner, prefix + "_top_right",    "SS", " S");
                cornerRecipe(primaryWood, corner, prefix + "_bottom_left",  "S ", "SS");
                cornerRecipe(primaryWood, corner, prefix + "_bottom_right", " S", "SS");
            }

            private void cornerRecipe(ItemLike primaryWood, ItemLike corner, String name, String row0, String row1) {
                // The key is built explicitly in the corner_log namespace, so every prefix plus
                // orientation must be unique across all wood and stem types.
                ResourceKey<Recipe<?>> recipeKey = ResourceKey.create(
                        Registries.RECIPE, Identifier.fromNamespaceAndPath("corner_log", name));

                // Three logs placed in an L shape yield three corners. The recipe unlocks once the
                // player has the vanilla log or stem.
                shaped(RecipeCategory.BUILDING_BLOCKS, corner, 3)
                        .pattern(row0)
                        .pattern(row1)
                        .define('S', primaryWood)
                        .unlockedBy(getHasName(primaryWood), has(primaryWood))
                        .save(this.output, recipeKey);
            }
        };
    }

    @Override
    public String getName() {
        // Label under which this provider is reported during data generation.
        return "ModRecipeProvider";
    }
}
