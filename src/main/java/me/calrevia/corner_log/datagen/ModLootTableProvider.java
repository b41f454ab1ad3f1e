/*
 * Writes a loot table for each corner log, both wood and stem types, so that breaking one drops
 * the block itself. Blocks are looked up by type name in ModBlocks.CORNER_LOGS.
 */
package me.calrevia.corner_log.datagen;

import java.util.concurrent.CompletableFuture;

import me.calrevia.corner_log.block.ModBlocks;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootSubProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.block.Block;

public class ModLootTableProvider extends FabricBlockLootSubProvider {
    public ModLootTableProvider(FabricPackOutput dataOutput, CompletableFuture<HolderLookup.Provider> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generate() {
        // The two loops match those in ModBlockTagProvider, so tags and loot tables cover the same
        // set of blocks.
        for (String wood : ModBlocks.ALL_WOOD_TYPES) {
            Block cornerLog = ModBlocks.CORNER_LOGS.get(wood);
            dropSelf(cornerLog);
        }

        for (String stem : ModBlocks.ALL_STEM_TYPES) {
            Block cornerLog = ModBlocks.CORNER_LOGS.get(stem);
            dropSelf(cornerLog);
        }
    }
}
