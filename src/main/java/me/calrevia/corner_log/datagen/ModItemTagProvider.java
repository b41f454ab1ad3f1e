/*
 * Builds item tags by copying the block tags that ModBlockTagProvider fills. Corner log items then
 * sit in the same log, burnable log and nether stem tags as their blocks. copy reads block tag
 * contents from the provider passed to the constructor.
 */
package me.calrevia.corner_log.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.tags.BlockItemTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends FabricTagsProvider.ItemTagsProvider {
    public ModItemTagProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> completableFuture, @Nullable FabricTagsProvider.BlockTagsProvider blockTagProvider) {
        super(output, completableFuture, blockTagProvider);
    }

    @Override
    protected void addTags(HolderLookup.Provider wrapperLookup) {
        // COPY THE NECESSARY ITEM TAGS
        copy(BlockTags.LOGS, ItemTags.LOGS);

        // block() and item() select the two halves of one combined tag, so both halves end up
        // holding the same corner logs.
        copy(BlockItemTags.LOGS_THAT_BURN.block(), BlockItemTags.LOGS_THAT_BURN.item());

        copy(BlockItemTags.CRIMSON_STEMS.block(), BlockItemTags.CRIMSON_STEMS.item());
        copy(BlockItemTags.WARPED_STEMS.block(), BlockItemTags.WARPED_STEMS.item());
    }
}
