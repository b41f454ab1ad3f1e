/*
 * Defines a log-like block whose state stores an axis and a rotation from 0 to 3, both chosen when
 * it is placed. getStateForPlacement takes the axis from the clicked face and asks
 * calculateRotation which quadrant of the block the hit point falls in. Each axis has its own
 * mapping from quadrant to rotation.
 */
package me.calrevia.corner_log.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;

public class CornerLogBlock extends Block {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;
    /**
     * Four values, one for each quadrant of the two coordinates that lie across the axis.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.create("rotation", 0, 3);

    public CornerLogBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // Placement states are built from this default, so any property not set there keeps Y and
        // 0.
        this.registerDefaultState(
                this.stateDefinition.any()
                        .setValue(AXIS, Direction.Axis.Y)
                        .setValue(ROTATION, 0)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties have to be declared here, because setValue on a state that lacks them
        // throws.
        builder.add(AXIS, ROTATION);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Clicking a top or bottom face gives Y, an east or west face gives X, and a north or
        // south face gives Z.
        Direction.Axis axis = context.getClickedFace().getAxis();

        Vec3 clickPos = context.getClickLocation();
        BlockPos blockPos = context.getClickedPos();

        int rotation = calculateRotation(axis, clickPos, blockPos);

        return this.defaultBlockState()
                .setValue(AXIS, axis)
                .setValue(ROTATION, rotation);
    }

    /**
     * Subtracts the integer block position from the hit point to get an offset inside the block,
     * then tests each coordinate against 0.5 to pick a half. For example, on the Y axis a local
     * offset of (0.7, 1.0, 0.2) gives isRight true and isSouth false, so the result is 1.
     */
    private int calculateRotation(Direction.Axis axis, Vec3 clickPos, BlockPos blockPos) {
        double localX = clickPos.x - blockPos.getX();
        double localY = clickPos.y - blockPos.getY();
        double localZ = clickPos.z - blockPos.getZ();

        boolean isRight = localX >= 0.5;
        boolean isTop = localY >= 0.5;
        boolean isSouth = localZ >= 0.5;

        return switch (axis) {
            case Y -> {
                if (!isRight && !isSouth) yield 0;
                if (isRight && !isSouth) yield 1;
                if (isRight && isSouth) yield 2;
                if (!isRight && isSouth) yield 3;
                // The four ifs above cover every combination, so this yield never runs, but a
                // switch block has to yield on every path.
                yield 0;
            }
            case X -> {
                if (isTop && !isSouth) yield 2;  // Наверху-Север
                if (!isTop && !isSouth) yield 3; // Снизу-Север
                if (!isTop && isSouth) yield 0;  // Снизу-Юг
                if (isTop && isSouth) yield 1;   // Наверху-Юг
                yield 0;
            }
            case Z -> {
                if (isTop && !isRight) yield 2; // Наверху-Запад
                if (isTop && isRight) yield 3;  // Наверху-Восток
                if (!isTop && isRight) yield 0;  // Снизу-Восток
                if (!isTop && !isRight) yield 1; // Снизу-Запад
                yield 0;
            }
        };
    }
}
