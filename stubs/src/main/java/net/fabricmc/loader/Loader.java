// Stand-in for Fabric Loader.
package net.fabricmc.loader;

import java.io.IOException;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public final class Loader {
	static IMixinTransformerFactory transformerFactory;
	private static boolean booted;
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		mods().values().forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
		// Configs are selected only when the environment reaches DEFAULT, which Mixin offers no public call for.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name.matches("(java|jdk|sun|org/spongepowered|org/objectweb|net/fabricmc/loader)/.*")) return null;
				return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
	}
	// The roots on the class path that hold a fabric.mod.json, with its contents.
	static Map<Path, JsonObject> mods() {
		Map<Path, JsonObject> mods = new LinkedHashMap<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				mods.put(Path.of(url.toURI()).getParent(), JsonParser.parseString(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return mods;
	}
	public static List<Path> modRoots() { return new ArrayList<>(mods().keySet()); }
	private static <T> List<T> entrypoints(JsonObject mod, String name, Class<T> type) throws ReflectiveOperationException {
		List<T> entrypoints = new ArrayList<>();
		for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
			entrypoints.add(Class.forName(className.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
		}
		return entrypoints;
	}
	// Once per JVM: vanilla blocks and items, then every mod's main entry points, then the client ones.
	public static synchronized void boot() throws ReflectiveOperationException {
		if (booted) return;
		booted = true;
		Objects.requireNonNull(Items.AIR);
		for (JsonObject mod : mods().values()) for (ModInitializer main : entrypoints(mod, "main", ModInitializer.class)) main.onInitialize();
		for (JsonObject mod : mods().values()) for (ClientModInitializer client : entrypoints(mod, "client", ClientModInitializer.class)) client.onInitializeClient();
	}
	public static void runDataGenerators(Path dir) throws ReflectiveOperationException {
		boot();
		for (JsonObject mod : mods().values()) {
			for (DataGeneratorEntrypoint entrypoint : entrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class)) {
				FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(dir, mod.get("id").getAsString()));
				entrypoint.onInitializeDataGenerator(generator);
				for (DataProvider provider : generator.getProviders()) {
					provider.run();
					System.out.println(provider.getName() + " wrote into " + dir);
				}
			}
		}
	}
	// The start: boots and plays a short session as the game would; --datagen [DIR] runs the data generators instead.
	public static void main(String[] args) throws ReflectiveOperationException {
		if (args.length > 0 && args[0].equals("--datagen")) {
			runDataGenerators(Path.of(args.length > 1 ? args[1] : "src/main/generated"));
			return;
		}
		boot();
		List<Identifier> blocks = modded(BuiltInRegistries.BLOCK.keySet());
		System.out.println(blocks.size() + " blocks, " + modded(BuiltInRegistries.ITEM.keySet()).size() + " items: " + blocks);
		System.out.println("Trunk placer types: " + BuiltInRegistries.TRUNK_PLACER_TYPE.keySet() + "; feature types: " + modded(BuiltInRegistries.FEATURE_TYPE.keySet()));
		ServerLevel level = new ServerLevel();
		for (Identifier id : blocks) {
			level.setBlockAndUpdate(BlockPos.ZERO, BuiltInRegistries.BLOCK.getValue(id).defaultBlockState());
			click(level, new ItemStack(Items.IRON_AXE), BlockPos.ZERO, Direction.UP, 0.5, 1, 0.5);
			Identifier stripped = BuiltInRegistries.BLOCK.getKey(level.getBlockState(BlockPos.ZERO).getBlock());
			if (!stripped.equals(id)) System.out.println("Strips " + id + " to " + stripped);
		}
		level = new ServerLevel();
		ItemStack logs = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("corner_log:oak_corner_log")), 2);
		click(level, logs, BlockPos.ZERO, Direction.UP, 0.75, 1, 0.25);
		click(level, logs, BlockPos.ZERO.above(), Direction.EAST, 1, 0.3, 0.2);
		System.out.println("Placed on a top face, north-east: " + level.getBlockState(BlockPos.ZERO.above()) + "; on an east face, low north: " + level.getBlockState(BlockPos.ZERO.above().east()));
		ItemStack axe = new ItemStack(Items.IRON_AXE);
		InteractionResult result = click(level, axe, BlockPos.ZERO.above(), Direction.UP, 0.5, 1, 0.5);
		System.out.println("Axe: " + result + ", " + level.getBlockState(BlockPos.ZERO.above()) + ", damage " + axe.getDamageValue() + ", sounds " + level.playedSounds);
		RandomSource random = RandomSource.create(42);
		BlockPos sapling = new BlockPos(10, 64, 10);
		Map<BlockPos, BlockState> before = square(level, sapling, Blocks.OAK_SAPLING);
		TreeGrower.OAK.growTree(level, level.getChunkSource().getGenerator(), sapling, Blocks.OAK_SAPLING.defaultBlockState(), random);
		printChanges("A 2x2 of oak saplings grew:", before, level);
		BlockPos fungus = new BlockPos(20, 64, 20);
		square(level, fungus.below(), Blocks.CRIMSON_NYLIUM);
		before = square(level, fungus, Blocks.CRIMSON_FUNGUS);
		((NetherFungusBlock) Blocks.CRIMSON_FUNGUS).performBonemeal(level, random, fungus, Blocks.CRIMSON_FUNGUS.defaultBlockState(), BonemealSource.PLAYER);
		printChanges("Bone meal on a 2x2 of crimson fungi grew:", before, level);
	}
	private static List<Identifier> modded(Set<Identifier> ids) {
		return ids.stream().filter(id -> !id.namespace().equals("minecraft")).toList();
	}
	private static InteractionResult click(Level level, ItemStack stack, BlockPos pos, Direction face, double x, double y, double z) {
		Player player = new Player(false);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return player.useItemOn(level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + x, pos.getY() + y, pos.getZ() + z), face, pos));
	}
	// Fills the 2x2 whose north-west corner is pos and returns the level's blocks from before.
	private static Map<BlockPos, BlockState> square(Level level, BlockPos pos, Block block) {
		Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
		for (BlockPos corner : new BlockPos[]{pos, pos.east(), pos.south(), pos.east().south()}) level.setBlockAndUpdate(corner, block.defaultBlockState());
		return before;
	}
	private static void printChanges(String title, Map<BlockPos, BlockState> before, Level level) {
		Map<String, Integer> counts = new TreeMap<>();
		level.blocks.forEach((pos, state) -> { if (!state.equals(before.get(pos))) counts.merge(state.toString(), 1, Integer::sum); });
		System.out.println(title + " " + counts);
	}
}
