/*
 * Writes block models, blockstates and item models for the corner logs. generateBlockStateModels
 * builds texture names from each wood or stem type name and passes them to generateCorner.
 * generateCorner fills two parent templates, vertical and horizontal, with one shared texture
 * mapping. It then writes a blockstate that picks a model and a rotation for each of the twelve
 * AXIS and ROTATION pairs. rot, xRot and yRot turn degree values into the library's rotation
 * mutators. Item models are also registered in generateCorner, which is why generateItemModels is
 * empty.
 */
package me.calrevia.corner_log.datagen;

import java.util.Optional;

import me.calrevia.corner_log.block.CornerLogBlock;
import me.calrevia.corner_log.block.ModBlocks;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.renderer.block.dispatch.VariantMutator;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class ModModelProvider extends FabricModelProvider {
    /**
     * Both templates declare these slots. generateCorner fills all four, giving PARTICLE the same
     * texture as OUTER.
     */
    private static final TextureSlot OUTER = TextureSlot.create("outer");
    private static final TextureSlot INNER = TextureSlot.create("inner");
    private static final TextureSlot TOP = TextureSlot.create("top");
    private static final TextureSlot PARTICLE = TextureSlot.create("particle");

    /**
     * Parent is corner_log:block/corner_log. With no suffix, create(block, ...) names the output
     * model after the block itself.
     */
    private static final ModelTemplate CORNER_MODEL_TEMPLATE = new ModelTemplate(
            Optional.of(Identifier.fromNamespaceAndPath("corner_log", "block/corner_log")),
            Optional.empty(),
            new TextureSlot[]{OUTER, INNER, TOP, PARTICLE}
    );

    /**
     * Same slots as the vertical template but a different parent. It is created under an explicit
     * id rather than from a block, so it needs its own name.
     */
    private static final ModelTemplate HORIZONTAL_MODEL_TEMPLATE = new ModelTemplate(
            Optional.of(Identifier.fromNamespaceAndPath("corner_log", "block/corner_log_horizontal")),
            Optional.empty(),
            new TextureSlot[]{OUTER, INNER, TOP, PARTICLE}
    );

    public ModModelProvider(FabricPackOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(BlockModelGenerators gen) {
        for (String wood : ModBlocks.ALL_WOOD_TYPES) {
            // Wood types use the vanilla log texture for the outer face. For a type named oak this
            // gives minecraft:block/oak_log, plus mod textures such as
            // corner_log:block/oak_corner_log_inside.
            generateCorner(gen, ModBlocks.CORNER_LOGS.get(wood),
                    "minecraft:block/" + wood + "_log",
                    wood + "_corner_log_inside",
                    wood + "_corner_log_top",
                    wood + "_corner_log_horizontal"
            );
        }

        for (String stem : ModBlocks.ALL_STEM_TYPES) {
             // Stems use the vanilla _stem texture and _corner_stem_ names in place of _log and
             // _corner_log. For crimson that is minecraft:block/crimson_stem.
             generateCorner(gen, ModBlocks.CORNER_LOGS.get(stem),
                     "minecraft:block/" + stem + "_stem",
                     stem + "_corner_stem_inside",
                     stem + "_corner_stem_top",
                     stem + "_corner_stem_horizontal"
             );
        }
    }

    /**
     * Writes a vertical model named after the block, a horizontal model with the same textures, a
     * blockstate and an item model.
     */
    private static void generateCorner(BlockModelGenerators gen, Block block,
                                       String outerTexture,
                                       String innerTexture,
                                       String topTexture,
                                       String horizontalModelName) {
        // Only the outer texture string carries its own namespace. INNER and TOP are always
        // resolved in the corner_log namespace under block/.
        TextureMapping mapping = new TextureMapping()
                .put(OUTER, new Material(Identifier.parse(outerTexture)))
                .put(PARTICLE, new Material(Identifier.parse(outerTexture)))
                .put(INNER, new Material(Identifier.fromNamespaceAndPath("corner_log", "block/" + innerTexture)))
                .put(TOP, new Material(Identifier.fromNamespaceAndPath("corner_log", "block/" + topTexture)));

        // The model id comes from the block's registry name. It is reused below for the item
        // model.
        Identifier modelId = CORNER_MODEL_TEMPLATE.create(block, mapping, gen.modelOutput);

        // Horizontal model uses the same textures as the vertical one
        Identifier horizontalModelId = HORIZONTAL_MODEL_TEMPLATE.create(
                Identifier.fromNamespaceAndPath("corner_log", "block/" + horizontalModelName),
                mapping,
                gen.modelOutput
        );

        final Direction.Axis X = Direction.Axis.X;
        final Direction.Axis Y = Direction.Axis.Y;
        final Direction.Axis Z = Direction.Axis.Z;


        // Both variants start unrotated. Each select below adds its own rotation to a copy via
        // with.
        MultiVariant verticalVariant = BlockModelGenerators.plainVariant(modelId);
        MultiVariant horizontalVariant = BlockModelGenerators.plainVariant(horizontalModelId);

        // Covers 3 axes × 4 rotations (0 to 3). Y turns the vertical model about y by 90 per step.
        // X turns the horizontal model about x by (rotation·90 + 180) mod 360, e.g. rotation 1
        // gives 270. Z uses the horizontal model with a fixed y of 90 and an x of (rotation·90 +
        // 90) mod 360, e.g. rotation 3 gives x 0, y 90.
        gen.blockStateOutput.accept(
                MultiVariantGenerator.dispatch(block).with(
                        PropertyDispatch.initial(CornerLogBlock.AXIS, CornerLogBlock.ROTATION)
                                .select(Y, 0, verticalVariant.with(rot(0, 0)))
                                .select(Y, 1, verticalVariant.with(rot(0, 90)))
                                .select(Y, 2, verticalVariant.with(rot(0, 180)))
                                .select(Y, 3, verticalVariant.with(rot(0, 270)))
                                .select(X, 0, horizontalVariant.with(rot(180, 0)))
                                .select(X, 1, horizontalVariant.with(rot(270, 0)))
                                .select(X, 2, horizontalVariant.with(rot(0, 0)))
                                .select(X, 3, horizontalVariant.with(rot(90, 0)))
                                .select(Z, 0, horizontalVariant.with(rot(90, 90)))
                                .select(Z, 1, horizontalVariant.with(rot(180, 90)))
                                .select(Z, 2, horizontalVariant.with(rot(270, 90)))
                                .select(Z, 3, horizontalVariant.with(rot(0, 90)))
                )
        );
        // The item reuses the vertical model without rotation.
        gen.registerSimpleItemModel(block, modelId);
    }

    private static VariantMutator rot(int xDeg, int yDeg) {
        // Combines both mutators into one. For example, rot(180, 90) yields X_ROT_180 followed by
        // Y_ROT_90, and rot(0, 0) is NOP twice.
        return xRot(xDeg).then(yRot(yDeg));
    }

    private static VariantMutator xRot(int deg) {
        // Only 90, 180 and 270 map to a rotation. Any other value becomes NOP, meaning no
        // rotation: not just 0, but also inputs such as 360 or 45.
        return switch (deg) {
            case 90  -> BlockModelGenerators.X_ROT_90;
            case 180 -> BlockModelGenerators.X_ROT_180;
            case 270 -> BlockModelGenerators.X_ROT_270;
            default  -> BlockModelGenerators.NOP;
        };
    }

    private static VariantMutator yRot(int deg) {
        return switch (deg) {
            case 90  -> BlockModelGenerators.Y_ROT_90;
            case 180 -> BlockModelGenerators.Y_ROT_180;
            case 270 -> BlockModelGenerators.Y_ROT_270;
            default  -> BlockModelGenerators.NOP;
        };
    }

    /**
     * Empty because generateCorner already registers the item model for each block.
     */
    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {
    }
}
