/*
 * Puts every corner log block into vanilla block tags during data generation. Each wood type joins
 * the axe-mineable, logs and logs-that-burn tags. Each stem type joins only axe-mineable and logs,
 * so stems do not burn. The plain and stripped crimson and warped corners also join the matching
 * vanilla stem tags. Blocks are looked up by type name in ModBlocks.CORNER_LOGS and turned into
 * registry keys. ModItemTagProvider later copies these tags.
 */
package me.calrevia.corner_log.datagen;

import java.util.concurrent.CompletableFuture;

import me.calrevia.corner_log.block.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;

public class ModBlockTagProvider extends FabricTagsProvider.BlockTagsProvider {
    public ModBlockTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
        // Wood corner logs: axe-mineable, #logs and #logs_that_burn
        for (String wood : ModBlocks.ALL_WOOD_TYPES) {
            Block cornerLog = ModBlocks.CORNER_LOGS.get(wood);
            // orElseThrow stops data generation when the block has no registry key, so every
            // listed type needs a registered block.
            ResourceKey<Block> cornerKey = BuiltInRegistries.BLOCK.getResourceKey(cornerLog).orElseThrow();

            tag(BlockTags.MINEABLE_WITH_AXE).add(cornerKey);
            tag(BlockTags.LOGS).add(cornerKey);

            // LOGS_THAT_BURN is a combined block and item tag. block() picks the block half, which
            // ModItemTagProvider copies to the item half.
            tag(BlockItemTags.LOGS_THAT_BURN.block()).add(cornerKey);
        }

        // Stem corner logs: axe-mineable and #logs, but not burnable
        for (String stem : ModBlocks.ALL_STEM_TYPES) {
            Block cornerLog = ModBlocks.CORNER_LOGS.get(stem);
            ResourceKey<Block> cornerKey = BuiltInRegistries.BLOCK.getResourceKey(cornerLog).orElseThrow();

            tag(BlockTags.MINEABLE_WITH_AXE).add(cornerKey);
            tag(BlockTags.LOGS).add(cornerKey);
        }

        // Nether stem tags
        tag(BlockItemTags.CRIMSON_STEMS.block())
                .add(BuiltInRegistries.BLOCK.getResourceKey(ModBlocks.CORNER_LOGS.get("crimson")).orElseThrow())
                .add(BuiltInRegistries.BLOCK.getResourceKey(ModBlocks.CORNER_LOGS.get("stripped_crimson")).orElseThrow());

        tag(BlockItemTags.WARPED_STEMS.block())
                .add(BuiltInRegistries.BLOCK.getResourceKey(ModBlocks.CORNER_LOGS.get("warped")).orElseThrow())
                .add(BuiltInRegistries.BLOCK.getResourceKey(ModBlocks.CORNER_LOGS.get("stripped_warped")).orElseThrow());
    }
}
