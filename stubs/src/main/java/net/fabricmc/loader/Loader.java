// Stand-in for Fabric Loader.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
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
  private static final String[] UNTRANSFORMED = {"java/", "jdk/", "sun/", "org/spongepowered/", "org/objectweb/", "net/fabricmc/loader/"};
  static IMixinTransformerFactory transformerFactory;
  private static boolean booted;

  public static void premain(String args, Instrumentation instrumentation) throws Exception {
    MixinBootstrap.init();
    for (JsonObject mod : mods().values()) {
      if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
    }
    // Configs are selected only when the environment reaches DEFAULT, which Mixin offers no public call for.
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer transformer = transformerFactory.createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name == null) return null;
        for (String prefix : UNTRANSFORMED) if (name.startsWith(prefix)) return null;
        try {
          return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
        } catch (Throwable t) {
          t.printStackTrace();
          throw t;
        }
      }
    });
  }

  static Map<Path, JsonObject> mods() {
    Map<Path, JsonObject> mods = new LinkedHashMap<>();
    try {
      for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
          mods.put(Path.of(url.toURI()).getParent(), JsonParser.parseReader(reader).getAsJsonObject());
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException("Cannot read fabric.mod.json", e);
    }
    return mods;
  }

  public static List<Path> modRoots() { return new ArrayList<>(mods().keySet()); }

  private static <T> List<T> entrypoints(JsonObject mod, String name, Class<T> type) {
    List<T> entrypoints = new ArrayList<>();
    JsonObject all = mod.getAsJsonObject("entrypoints");
    if (all == null || !all.has(name)) return entrypoints;
    for (JsonElement className : all.getAsJsonArray(name)) {
      try {
        entrypoints.add(Class.forName(className.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create entry point " + className, e);
      }
    }
    return entrypoints;
  }

  public static synchronized void boot() {
    if (booted) return;
    booted = true;
    // The game's bootstrap: vanilla blocks, then their items, register before any mod.
    Objects.requireNonNull(Items.AIR);
    for (JsonObject mod : mods().values()) entrypoints(mod, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    for (JsonObject mod : mods().values()) entrypoints(mod, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
  }

  public static void runDataGenerators(Path dir) {
    boot();
    for (JsonObject mod : mods().values()) {
      for (DataGeneratorEntrypoint entrypoint : entrypoints(mod, "fabric-datagen", DataGeneratorEntrypoint.class)) {
        FabricDataGenerator generator = new FabricDataGenerator(new FabricPackOutput(dir, mod.get("id").getAsString()));
        entrypoint.onInitializeDataGenerator(generator);
        for (DataProvider provider : generator.getProviders()) {
          provider.run();
          System.out.println("Data provider " + provider.getName() + " wrote into " + dir);
        }
      }
    }
  }

  public static void main(String[] args) {
    if (args.length > 0 && args[0].equals("--datagen")) {
      runDataGenerators(Path.of(args.length > 1 ? args[1] : "src/main/generated"));
      return;
    }
    boot();
    List<Identifier> blocks = modded(BuiltInRegistries.BLOCK.keySet());
    System.out.println(blocks.size() + " blocks and " + modded(BuiltInRegistries.ITEM.keySet()).size() + " items: " + blocks);
    System.out.println("Trunk placer types: " + modded(BuiltInRegistries.TRUNK_PLACER_TYPE.keySet()) + "; feature types: " + modded(BuiltInRegistries.FEATURE_TYPE.keySet()));
    Player player = new Player(false);
    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
    Level scratch = new Level(false);
    for (Identifier id : blocks) {
      scratch.setBlockAndUpdate(BlockPos.ZERO, BuiltInRegistries.BLOCK.getValue(id).defaultBlockState());
      click(scratch, player, BlockPos.ZERO, Direction.UP, 0.5, 1, 0.5);
      Identifier stripped = BuiltInRegistries.BLOCK.getKey(scratch.getBlockState(BlockPos.ZERO).getBlock());
      if (!stripped.equals(id)) System.out.println("Strips: " + id + " -> " + stripped);
    }

    ServerLevel level = new ServerLevel();
    BlockPos log = new BlockPos(0, 64, 0);
    player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse("corner_log:oak_corner_log")), 2));
    click(level, player, log.below(), Direction.UP, 0.75, 1, 0.25);
    click(level, player, log, Direction.EAST, 1, 0.3, 0.2);
    System.out.println("Placed on the north-east of a top face: " + level.getBlockState(log) + "; on the lower north of an east face: " + level.getBlockState(log.east()));
    ItemStack axe = new ItemStack(Items.IRON_AXE);
    player.setItemInHand(InteractionHand.MAIN_HAND, axe);
    System.out.println("Axe: " + click(level, player, log, Direction.UP, 0.5, 1, 0.5) + ", " + level.getBlockState(log) + ", damage " + axe.getDamageValue() + ", sounds " + level.playedSounds);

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

  private static InteractionResult click(Level level, Player player, BlockPos pos, Direction face, double x, double y, double z) {
    return player.useItemOn(level, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.getX() + x, pos.getY() + y, pos.getZ() + z), face, pos));
  }

  // Fills the 2x2 whose north-west corner is pos and returns the level's blocks from before.
  private static Map<BlockPos, BlockState> square(Level level, BlockPos pos, Block block) {
    Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
    for (BlockPos corner : new BlockPos[]{pos, pos.east(), pos.south(), pos.east().south()}) level.setBlockAndUpdate(corner, block.defaultBlockState());
    return before;
  }

  private static void printChanges(String title, Map<BlockPos, BlockState> before, Level level) {
    System.out.println(title);
    Map<String, Integer> counts = new TreeMap<>();
    level.blocks.forEach((pos, state) -> { if (!state.equals(before.get(pos))) counts.merge(state.toString(), 1, Integer::sum); });
    counts.forEach((state, count) -> System.out.println("  " + count + " x " + state));
  }
}
