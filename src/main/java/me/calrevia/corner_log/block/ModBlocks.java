/*
 * Registers a corner block and a block item for each wood and stem name, then sets up stripping
 * pairs, flammability, creative tab entries and axe stripping. Each pass through registerBlocks
 * stores its block in CORNER_LOGS under the bare name, and every later step reads the blocks back
 * from that map, so registration must run first. STRIPPED_CORNERS_MAP is built from the same map
 * and shared with the use-block callback. That callback swaps a clicked corner for its stripped
 * form and keeps its orientation.
 */
package me.calrevia.corner_log.block;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.providers.number.floats.ContextFloatProviders;
import net.minecraft.world.level.storage.loot.providers.number.floats.ResolvableFloat;
import net.minecraft.world.level.storage.loot.providers.number.ints.ResolvableInt;

public class ModBlocks {
    public static final String MOD_ID = "corner_log";

    /**
     * Unstripped names only. Each one has a counterpart in ALL_WOOD_TYPES with "stripped_" in
     * front, and the pairing loops build their lookups from that prefix.
     */
    public static final String[] WOOD_TYPES = {
            "oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
            "mangrove", "cherry", "pale_oak", "poplar"
    };

    public static final String[] ALL_WOOD_TYPES = {
            "oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
            "mangrove", "cherry", "pale_oak", "poplar",
            "stripped_oak", "stripped_spruce", "stripped_birch", "stripped_jungle",
            "stripped_acacia", "stripped_dark_oak", "stripped_mangrove",
            "stripped_cherry", "stripped_pale_oak", "stripped_poplar"
    };

    public static final String[] STEM_TYPES = { "crimson", "warped" };

    public static final String[] ALL_STEM_TYPES = {
            "crimson", "warped", "stripped_crimson", "stripped_warped"
    };


    /**
     * Keyed by the bare name, for example "stripped_oak" for the stripped_oak_corner_log block or
     * "crimson" for crimson_corner_stem. No name appears in both the wood and the stem arrays, so
     * no key is written twice.
     */
    public static final Map<String, Block> CORNER_LOGS = new HashMap<>();
    /**
     * Maps an unstripped corner block to its stripped counterpart. Stripped blocks are never keys,
     * so a second stripping does nothing.
     */
    public static final Map<Block, Block> STRIPPED_CORNERS_MAP = new HashMap<>();

    public static void registerBlocks() {
        for (String wood : ALL_WOOD_TYPES) {
            String blockName = wood + "_corner_log";
            // The block and its item share one id, for example corner_log:oak_corner_log, and
            // differ only in which registry key they use.
            Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, blockName);
            ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
            ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

            // Each wood corner copies every property of oak wood. The registry key is set on the
            // properties before the block is built.
            Block cornerBlock = new CornerLogBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WOOD).setId(blockKey)
            );

            Registry.register(BuiltInRegistries.BLOCK, blockKey, cornerBlock);
            // The item is marked as cooking fuel with a constant value of 300 and the default
            // cooking speed multiplier.
            Registry.register(BuiltInRegistries.ITEM, itemKey,
                    new BlockItem(cornerBlock, new Item.Properties()
                            .setId(itemKey)
                            .useBlockDescriptionPrefix()
                            .component(
                                    DataComponents.COOKING_FUEL,
                                    new CookingFuel(
                                            new ResolvableInt.Constant(300),
                                            ResolvableFloat.fromKey(ContextFloatProviders.COOKING_DEFAULT_SPEED_MULTIPLIER)
                                    )
                            )
                    )
            );

            CORNER_LOGS.put(wood, cornerBlock);
        }

        for (String stem : ALL_STEM_TYPES) {
            String blockName = stem + "_corner_stem";
            Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, blockName);
            ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
            ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

            // Stem corners copy crimson stem properties, and unlike the wood items their items
            // carry no fuel component.
            Block cornerBlock = new CornerLogBlock(
                    BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_STEM).setId(blockKey)
            );

            Registry.register(BuiltInRegistries.BLOCK, blockKey, cornerBlock);
            Registry.register(BuiltInRegistries.ITEM, itemKey,
                    new BlockItem(cornerBlock, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix())
            );

            CORNER_LOGS.put(stem, cornerBlock);
        }

        // Заполняем карту обдирки
        for (String wood : WOOD_TYPES) {
            Block normal = CORNER_LOGS.get(wood);
            Block stripped = CORNER_LOGS.get("stripped_" + wood);
            // A pair is recorded only when both halves were registered above.
            if (normal != null && stripped != null) STRIPPED_CORNERS_MAP.put(normal, stripped);
        }
        for (String stem : STEM_TYPES) {
            Block normal = CORNER_LOGS.get(stem);
            Block stripped = CORNER_LOGS.get("stripped_" + stem);
            if (normal != null && stripped != null) STRIPPED_CORNERS_MAP.put(normal, stripped);
        }

        // --- НАСТРОЙКА ГОРЮЧЕСТИ ---
        for (String wood : ALL_WOOD_TYPES) {
            // Every wood corner, stripped ones included, gets a burn chance of 5 and a spread
            // chance of 5 in Fabric's default flammability registry.
            FlammableBlockRegistry.getDefaultInstance().add(CORNER_LOGS.get(wood), 5, 5);
        }

        // --- ДОБАВЛЕНИЕ В CREATIVE ---
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.BUILDING_BLOCKS).register(content -> {
            for (String wood : ALL_WOOD_TYPES) {
                Block block = CORNER_LOGS.get(wood);
                if (block != null) {
                    Item vanillaLog = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("minecraft", wood + "_log"));
                    content.insertAfter(vanillaLog, block);
                }
            }
            for (String stem : ALL_STEM_TYPES) {
                Block block = CORNER_LOGS.get(stem);
                if (block != null) {
                    Item vanillaLog = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("minecraft", stem + "_stem"));
                    content.insertAfter(vanillaLog, block);
                }
            }
        });
        // The natural blocks tab gets only the unstripped corners, each placed after its vanilla
        // log or stem.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.NATURAL_BLOCKS).register(content -> {
            for (String wood : WOOD_TYPES) {
                Block block = CORNER_LOGS.get(wood);
                if (block != null) {
                    Item vanillaLog = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("minecraft", wood + "_log"));
                    content.insertAfter(vanillaLog, block);
                }
            }
            for (String stem : STEM_TYPES) {
                Block block = CORNER_LOGS.get(stem);
                if (block != null) {
                    Item vanillaLog = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("minecraft", stem + "_stem"));
                    content.insertAfter(vanillaLog, block);
                }
            }
        });

        // Обдирка угловых брёвен топором
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // Spectators pass straight through, so they never strip anything.
            if (player.isSpectator()) return InteractionResult.PASS;

            ItemStack stack = player.getItemInHand(hand);

            // The held item must be in the axes tag. The hand checked is the one this event fired
            // for, which may be the off hand.
            if (stack.is(ItemTags.AXES)) {
                BlockState state = level.getBlockState(hitResult.getBlockPos());

                // Only blocks with a stripped counterpart react. Anything else falls through to
                // PASS so vanilla and other listeners still handle it.
                if (STRIPPED_CORNERS_MAP.containsKey(state.getBlock())) {
                    // Called on both sides. Passing the player makes the server leave that player
                    // out, so the client plays the sound for them locally.
                    level.playSound(player, hitResult.getBlockPos(), SoundEvents.AXE_STRIP.value(), SoundSource.BLOCKS, 1.0F, 1.0F);

                    // Only the server changes the block and wears the tool. The client just plays
                    // the sound and reports success.
                    if (!level.isClientSide()) {
                        Block strippedBlock = STRIPPED_CORNERS_MAP.get(state.getBlock());
                        // Сохраняем свойства AXIS и ROTATION
                        BlockState strippedState = strippedBlock.defaultBlockState()
                                .setValue(CornerLogBlock.AXIS, state.getValue(CornerLogBlock.AXIS))
                                .setValue(CornerLogBlock.ROTATION, state.getValue(CornerLogBlock.ROTATION));

                        // Flag 3 updates neighbours and sends the change to clients. The axis and
                        // rotation copied above keep the stripped corner facing the same way.
                        level.setBlock(hitResult.getBlockPos(), strippedState, 3);

                        // Damage goes to the slot that matches the hand used, so an axe in the off
                        // hand wears down.
                        EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                        // Costs one point of durability, and the axe breaks when it runs out.
                        stack.hurtAndBreak(1, player, slot);
                    }

                    // A result other than PASS stops the remaining handlers, so vanilla use does
                    // not also act on the block.
                    return level.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
                }
            }

            // Anything not handled above goes back to vanilla and other listeners untouched.
            return InteractionResult.PASS;
        });
    }
}
