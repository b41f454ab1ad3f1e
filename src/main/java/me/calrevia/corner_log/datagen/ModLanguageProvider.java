/*
 * Walks ModBlocks' wood and stem type lists and passes each block found in CORNER_LOGS to the
 * translation builder with a name made by titleCase. Every type string must therefore be a key of
 * CORNER_LOGS.
 */
package me.calrevia.corner_log.datagen;

import java.util.concurrent.CompletableFuture;

import me.calrevia.corner_log.block.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;

/**
 * English names for every corner log and stem, built from the type name, e.g. "stripped_dark_oak"
 * gives "Stripped Dark Oak Corner Log" and "crimson" gives "Crimson Corner Stem".
 */
public class ModLanguageProvider extends FabricLanguageProvider {
    public ModLanguageProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(HolderLookup.Provider registryLookup, TranslationBuilder translationBuilder) {
        for (String wood : ModBlocks.ALL_WOOD_TYPES) {
            translationBuilder.add(ModBlocks.CORNER_LOGS.get(wood), titleCase(wood) + " Corner Log");
        }

        for (String stem : ModBlocks.ALL_STEM_TYPES) {
            translationBuilder.add(ModBlocks.CORNER_LOGS.get(stem), titleCase(stem) + " Corner Stem");
        }
    }

    /**
     * Splits on underscores, upper-cases the first letter of each word and puts a space before
     * each one, then substring(1) drops the leading space. For example, "dark_oak" becomes " Dark
     * Oak" and then "Dark Oak". An empty word, as from "a__b", makes charAt(0) throw.
     */
    private static String titleCase(String type) {
        StringBuilder name = new StringBuilder();
        for (String word : type.split("_")) {
            name.append(' ').append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.substring(1);
    }
}
