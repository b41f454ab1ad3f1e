/*
 * Entry point for data generation: it creates one pack and registers the six providers that write
 * block models and blockstates, language entries, block tags, item tags, loot tables and recipes.
 * The item tag provider needs the block tag provider, so that one is kept and handed over.
 */
package me.calrevia.corner_log.client;

import me.calrevia.corner_log.datagen.ModBlockTagProvider;
import me.calrevia.corner_log.datagen.ModItemTagProvider;
import me.calrevia.corner_log.datagen.ModLanguageProvider;
import me.calrevia.corner_log.datagen.ModLootTableProvider;
import me.calrevia.corner_log.datagen.ModModelProvider;
import me.calrevia.corner_log.datagen.ModRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class Corner_logDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModModelProvider::new);
        pack.addProvider(ModLanguageProvider::new);
        // The returned instance is needed by the item tag provider below, so it is registered
        // before it and kept in a variable.
        ModBlockTagProvider blockTags = pack.addProvider(ModBlockTagProvider::new);
        // A lambda is used instead of a constructor reference because the constructor takes a
        // third argument, the block tag provider.
        pack.addProvider((out, reg) -> new ModItemTagProvider(out, reg, blockTags));
        pack.addProvider(ModLootTableProvider::new);
        pack.addProvider(ModRecipeProvider::new);
    }
}
