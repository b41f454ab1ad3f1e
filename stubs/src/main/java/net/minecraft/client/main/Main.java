// Stand-in for Minecraft: the start; boots the mods, then plays a short session or runs the data generators.
package net.minecraft.client.main;

import static net.minecraft.core.BlockPos.ZERO;
import static net.minecraft.core.Direction.*;
import static net.minecraft.core.registries.BuiltInRegistries.*;

import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import net.fabricmc.loader.Loader;
import net.minecraft.core.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Main {
	public static void main(String[] args) throws ReflectiveOperationException {
		// Data generation is chosen by a first argument of --datagen, with an optional output
		// folder that defaults to src/main/generated; Minecraft's client main has no such switch.
		if (args.length > 0 && args[0].equals("--datagen")) { Loader.runDataGenerators(Path.of(args.length > 1 ? args[1] : "src/main/generated")); return; }
		Loader.boot();
		List<Identifier> blocks = BLOCK.keySet().stream().filter(id -> !id.namespace().equals("minecraft")).toList();
		System.out.println("Blocks with items: " + blocks.stream().filter(id -> ITEM.getValue(id) != null).toList());
		System.out.println("Trunk placer types " + TRUNK_PLACER_TYPE.keySet() + ", feature types " + FEATURE_TYPE.keySet());
		Level level = new Level(false);
		BlockPos log = ZERO.above();
		ItemStack logs = new ItemStack(ITEM.getValue(Identifier.parse("corner_log:oak_corner_log")), 2);
		click(level, logs, ZERO, UP, 0.75, 1, 0.25);
		click(level, logs, log, EAST, 1, 0.3, 0.2);
		System.out.println("Placed on top, north-east: " + level.getBlockState(log) + "; on the east, low north: " + level.getBlockState(log.east()));
		ItemStack axe = new ItemStack(Items.IRON_AXE);
		System.out.println("Axe: " + click(level, axe, log, UP, 0.5, 1, 0.5) + ", " + level.getBlockState(log) + ", damage " + axe.getDamageValue() + ", sounds " + level.playedSounds);
		ServerLevel forest = square(Blocks.OAK_SAPLING);
		TreeGrower.OAK.growTree(forest, forest.getChunkSource().getGenerator(), ZERO, Blocks.OAK_SAPLING.defaultBlockState(), RandomSource.create(42));
		System.out.println("A 2x2 of oak saplings grew: " + counts(forest));
		ServerLevel nether = square(Blocks.CRIMSON_FUNGUS);
		nether.setBlockAndUpdate(ZERO.below(), Blocks.CRIMSON_NYLIUM.defaultBlockState());
		((NetherFungusBlock) Blocks.CRIMSON_FUNGUS).performBonemeal(nether, RandomSource.create(42), ZERO, Blocks.CRIMSON_FUNGUS.defaultBlockState(), BonemealSource.PLAYER);
		System.out.println("A 2x2 of crimson fungi grew: " + counts(nether));
	}
	private static InteractionResult click(Level level, ItemStack stack, BlockPos pos, Direction face, double x, double y, double z) {
		Player player = new Player(false);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return player.useItemOn(level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + x, pos.getY() + y, pos.getZ() + z), face, pos));
	}
	private static ServerLevel square(Block block) {
		ServerLevel level = new ServerLevel();
		for (BlockPos pos : new BlockPos[]{ZERO, ZERO.east(), ZERO.south(), ZERO.east().south()}) level.setBlockAndUpdate(pos, block.defaultBlockState());
		return level;
	}
	private static Map<String, Long> counts(Level level) {
		return level.blocks.values().stream().collect(Collectors.groupingBy(BlockState::toString, TreeMap::new, Collectors.counting()));
	}
}
