/*
 * Runs the mod's data generators once into a temporary folder. The tests then check registration,
 * right-click placement, axe stripping, creative tab order, fuel and fire values, growth of trees
 * and of the fungus, and the written JSON. Helpers build small levels: square puts one block at
 * each SQUARE column, grow grows a tree from SQUARE[2], assertTrunk checks the bottom layer of the
 * four columns, and blocks reduces a level to its set of block ids. Many checks compare toString
 * output, so they also fix the text form of states, lists and sets.
 */
package me.calrevia.corner_log;

import static net.minecraft.core.BlockPos.ZERO;
import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import me.calrevia.corner_log.block.*;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.loader.Loader;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.item.component.CookingFuel;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class CornerLogTest {
    // The 2x2 columns of ROTATION 0 to 3: north-west, north-east, south-east, south-west.
    private static final BlockPos[] SQUARE = {ZERO, ZERO.east(), ZERO.east().south(), ZERO.south()};
    @TempDir
    static Path generated;

    @BeforeAll
    static void boot() throws Exception {
        // Must finish before any test reads JSON, since read resolves every path under generated.
        Loader.runDataGenerators(generated);
    }

    static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
    }

    static BlockState state(String id) {
        return block(id).defaultBlockState();
    }

    static BlockHitResult hit(Direction face, double x, double y, double z) {
        // The hit always targets the block at ZERO; x, y and z are the clicked point and face is
        // the clicked side.
        return new BlockHitResult(new Vec3(x, y, z), face, ZERO);
    }

    /**
     * Centre of ZERO's top face.
     */
    private static final BlockHitResult TOP = hit(UP, 0.5, 1, 0.5);

    static InteractionResult click(Level level, boolean spectator, ItemStack stack, BlockHitResult hit) {
        Player player = new Player(spectator);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player.useItemOn(level, InteractionHand.MAIN_HAND, hit);
    }

    @Test
    void loadRegistersCornerLogsStripPairsAndWorldGenTypes() {
        // Crimson and warped take the _corner_stem suffix. Each plain block must map to its
        // stripped block in STRIPPED_CORNERS_MAP, and that stripped block must have an item.
        for (String type : "oak spruce birch jungle acacia dark_oak mangrove cherry pale_oak poplar crimson warped".split(" ")) {
            String suffix = type.equals("crimson") || type.equals("warped") ? "_corner_stem" : "_corner_log";
            Block stripped = block("corner_log:stripped_" + type + suffix);
            assertSame(stripped, ModBlocks.STRIPPED_CORNERS_MAP.get(block("corner_log:" + type + suffix)), type);
            assertNotNull(stripped.asItem(), type);
        }
        // Compares the key set as text, so both the three ids and their order are fixed.
        assertEquals("[corner_log:corner_trunk, corner_log:dark_oak_corner_trunk, corner_log:mega_jungle_corner_trunk]", BuiltInRegistries.TRUNK_PLACER_TYPE.keySet().toString());
        assertNotNull(BuiltInRegistries.FEATURE_TYPE.getValue(Identifier.parse("corner_log:mega_fungus")));
    }

    @Test
    void rightClickPlacesOnTheFacesNeighbourWithAxisFromFaceAndRotationFromQuadrant() {
        // For example, {UP, 0.8, 1.0, 0.2, 1} hits the top face at high x and low z, the
        // north-east quarter. It expects ROTATION 1, the north-east entry of SQUARE.
        Object[][] clicks = { // face, point clicked, ROTATION
                {UP, 0.2, 1.0, 0.2, 0}, {UP, 0.8, 1.0, 0.2, 1}, {DOWN, 0.8, 0.0, 0.8, 2}, {UP, 0.2, 1.0, 0.8, 3},
                {EAST, 1.0, 0.8, 0.2, 2}, {WEST, 0.0, 0.2, 0.2, 3}, {EAST, 1.0, 0.2, 0.8, 0}, {EAST, 1.0, 0.8, 0.8, 1},
                {SOUTH, 0.2, 0.8, 1.0, 2}, {SOUTH, 0.8, 0.8, 1.0, 3}, {NORTH, 0.8, 0.2, 0.0, 0}, {SOUTH, 0.2, 0.2, 1.0, 1}};
        for (Object[] c : clicks) {
            Direction face = (Direction) c[0];
            // Uses a fresh level for each row, so every click places into an empty neighbour of
            // ZERO.
            Level level = new Level(false);
            assertEquals(SUCCESS, click(level, false, new ItemStack(block("corner_log:oak_corner_log")), hit(face, (double) c[1], (double) c[2], (double) c[3])));
            // The block lands on ZERO.relative(face), and its axis is the face's axis in lower
            // case.
            assertEquals("corner_log:oak_corner_log[axis=" + face.getAxis().name().toLowerCase() + ",rotation=" + c[4] + "]", level.getBlockState(ZERO.relative(face)).toString());
        }
    }

    @Test
    void axeStripsCornerLogsKeepingAxisAndRotationOnlyOnTheServer() {
        ItemStack axe = new ItemStack(Items.IRON_AXE);
        Level level = new Level(false);
        level.setBlockAndUpdate(ZERO, state("corner_log:crimson_corner_stem").setValue(CornerLogBlock.AXIS, Direction.Axis.X).setValue(CornerLogBlock.ROTATION, 2));
        // The oak wood above gives the third pass a block to click that is not a corner log.
        level.setBlockAndUpdate(ZERO.above(), Blocks.OAK_WOOD.defaultBlockState());
        // A spectator, a hand without an axe and a block that is no corner log pass.
        assertEquals(PASS, click(level, true, axe, TOP));
        // Calls the first registered UseBlockCallback handler directly, with a player holding
        // nothing.
        assertEquals(PASS, UseBlockCallback.EVENT.handlers().get(0).interact(new Player(false), level, InteractionHand.MAIN_HAND, TOP));
        assertEquals(PASS, click(level, false, axe, new BlockHitResult(new Vec3(0.5, 2, 0.5), UP, ZERO.above())));
        // None of the passes may damage the axe or play a sound.
        assertTrue(axe.getDamageValue() == 0 && level.playedSounds.isEmpty());

        // On the server, the strip keeps axis=x and rotation=2 and leaves the oak wood alone. It
        // costs one durability and plays one strip sound.
        assertEquals(SUCCESS_SERVER, click(level, false, axe, TOP));
        assertEquals("[corner_log:stripped_crimson_corner_stem[axis=x,rotation=2], minecraft:oak_wood]", List.of(level.getBlockState(ZERO), level.getBlockState(ZERO.above())).toString());
        assertEquals("1 [SoundEvent[location=minecraft:item.axe.strip]]", axe.getDamageValue() + " " + level.playedSounds);

        Level client = new Level(true);
        client.setBlockAndUpdate(ZERO, state("corner_log:oak_corner_log"));
        // On the client, the click still reports SUCCESS, but the block stays unstripped and the
        // damage stays at 1 from the server strip.
        assertEquals(SUCCESS, click(client, false, axe, TOP));
        assertEquals(state("corner_log:oak_corner_log"), client.getBlockState(ZERO));
        assertEquals(1, axe.getDamageValue());
    }

    @Test
    void creativeTabsListCornerLogsRightAfterTheirVanillaLogs() {
        List<Item> building = CreativeModeTabs.buildContents(CreativeModeTabs.BUILDING_BLOCKS);
        List<Item> natural = CreativeModeTabs.buildContents(CreativeModeTabs.NATURAL_BLOCKS);
        ModBlocks.CORNER_LOGS.forEach((type, block) -> {
            // Any type ending in crimson or warped, stripped ones included, pairs with a vanilla
            // _stem; the rest pair with a _log. For example, stripped_oak pairs with
            // minecraft:stripped_oak_log.
            Item vanilla = block("minecraft:" + type + (type.endsWith("crimson") || type.endsWith("warped") ? "_stem" : "_log")).asItem();
            assertEquals(building.indexOf(vanilla) + 1, building.indexOf(block.asItem()), type);
            // Stripped corner logs must be absent from the natural blocks tab, where indexOf then
            // gives -1.
            assertEquals(type.startsWith("stripped_") ? -1 : natural.indexOf(vanilla) + 1, natural.indexOf(block.asItem()), type);
        });
    }

    @Test
    void woodBurnsAsFuelAndCatchesFireButStemsDoNot() {
        assertEquals(300, CookingFuel.burnDuration(new ItemStack(block("corner_log:stripped_cherry_corner_log"))));
        assertEquals(0, CookingFuel.burnDuration(new ItemStack(block("corner_log:warped_corner_stem"))));
        FlammableBlockRegistry fire = FlammableBlockRegistry.getDefaultInstance();
        // Entry(5, 5) holds the burn and spread chances. Stems have no entry, so get gives null.
        assertEquals(new FlammableBlockRegistry.Entry(5, 5), fire.get(block("corner_log:oak_corner_log")));
        assertNull(fire.get(block("corner_log:crimson_corner_stem")));
    }

    static ServerLevel square(String block) {
        ServerLevel level = new ServerLevel();
        for (BlockPos pos : SQUARE) level.setBlockAndUpdate(pos, state(block));
        return level;
    }

    static ServerLevel grow(TreeGrower grower, String sapling, long seed) {
        ServerLevel level = square(sapling);
        // Grows from the south-east sapling with a fixed seed, so each run gives the same tree.
        assertTrue(grower.growTree(level, level.getChunkSource().getGenerator(), SQUARE[2], state(sapling), RandomSource.create(seed)));
        return level;
    }

    static void assertTrunk(ServerLevel level, String log) {
        for (int rotation = 0; rotation < 4; rotation++) {
            // Checks only y 0, so a dark oak that leans higher up still passes.
            assertEquals(log + "[axis=y,rotation=" + rotation + "]", level.getBlockState(SQUARE[rotation]).toString());
        }
    }

    static Set<String> blocks(ServerLevel level) {
        // A set of ids drops counts and positions, so tests see only which kinds of block exist.
        return level.blocks.values().stream().map(state -> BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString()).collect(Collectors.toSet());
    }

    @Test
    void twoByTwoSaplingsGrowMegaTreesOnCornerLogTrunks() {
        ServerLevel oak = grow(TreeGrower.OAK, "oak_sapling", 1);
        assertTrunk(oak, "corner_log:oak_corner_log");
        // No sapling id is left, so all four saplings were replaced.
        assertEquals(Set.of("corner_log:oak_corner_log", "minecraft:oak_leaves", "minecraft:dirt"), blocks(oak));
        Set<String> poplar = blocks(grow(TreeGrower.POPLAR, "poplar_sapling", 2));
        // Exactly one of the three leaf colours may appear in a poplar.
        poplar.retainAll(Set.of("minecraft:red_poplar_leaves", "minecraft:orange_poplar_leaves", "minecraft:yellow_poplar_leaves"));
        assertEquals(1, poplar.size());

        ServerLevel lone = new ServerLevel();
        lone.setBlockAndUpdate(ZERO, Blocks.OAK_SAPLING.defaultBlockState());
        // A lone sapling fails to grow and leaves the level as it was.
        assertFalse(TreeGrower.OAK.growTree(lone, lone.getChunkSource().getGenerator(), ZERO, Blocks.OAK_SAPLING.defaultBlockState(), RandomSource.create(3)));
        assertEquals(Set.of("minecraft:oak_sapling"), blocks(lone));
    }

    @Test
    void darkOakAndMegaJungleGrowCornerLogTrunksAndJungleBranches() {
        assertTrunk(grow(TreeGrower.DARK_OAK, "dark_oak_sapling", 4), "corner_log:dark_oak_corner_log");
        ServerLevel jungle = grow(TreeGrower.JUNGLE, "jungle_sapling", 7);
        assertTrunk(jungle, "corner_log:jungle_corner_log");
        // Any corner log with an x or z axis counts as a branch.
        assertTrue(jungle.blocks.values().stream().anyMatch(state -> state.getBlock() instanceof CornerLogBlock && state.getValue(CornerLogBlock.AXIS) != Direction.Axis.Y));
    }

    @Test
    void boneMealGrowsTheMegaFungusOnlyFromAFullSquareOfOneFungusOnItsBase() {
        NetherFungusBlock crimson = (NetherFungusBlock) Blocks.CRIMSON_FUNGUS;
        ServerLevel level = square("crimson_fungus");
        // Nylium lies only under ZERO, the north-west column, while bone meal is applied to the
        // north-east fungus.
        level.setBlockAndUpdate(ZERO.below(), Blocks.CRIMSON_NYLIUM.defaultBlockState());
        crimson.performBonemeal(level, RandomSource.create(5), SQUARE[1], crimson.defaultBlockState(), BonemealSource.PLAYER);
        assertTrunk(level, "corner_log:crimson_corner_stem");
        assertTrue(blocks(level).contains("minecraft:nether_wart_block"));

        ServerLevel mixed = square("crimson_fungus");
        mixed.setBlockAndUpdate(SQUARE[3], Blocks.WARPED_FUNGUS.defaultBlockState());
        crimson.performBonemeal(mixed, RandomSource.create(5), ZERO, crimson.defaultBlockState(), BonemealSource.PLAYER);
        // One warped fungus breaks the square, so no corner stems appear, only vanilla crimson
        // stems and wart blocks beside the fungi left standing.
        assertEquals(Set.of("minecraft:crimson_fungus", "minecraft:warped_fungus", "minecraft:crimson_stem", "minecraft:nether_wart_block"), blocks(mixed));

        // On dirt the mega fungus fails: the four fungi stay and vanilla growth runs.
        ServerLevel dirt = square("crimson_fungus");
        dirt.setBlockAndUpdate(ZERO.below(), Blocks.DIRT.defaultBlockState());
        crimson.performBonemeal(dirt, RandomSource.create(5), SQUARE[1], crimson.defaultBlockState(), BonemealSource.PLAYER);
        assertEquals(Set.of("minecraft:crimson_fungus", "minecraft:dirt", "minecraft:crimson_stem", "minecraft:nether_wart_block"), blocks(dirt));
    }

    static String read(String path) throws IOException {
        // Strips all whitespace, inside strings too, so expected fragments are written without
        // spaces, as in StrippedDarkOakCornerLog.
        return Files.readString(generated.resolve(path + ".json")).replaceAll("\\s", "");
    }

    static void assertHas(String path, String part) throws IOException {
        assertTrue(read(path).contains(part), path + " lacks " + part);
    }

    static void assertExists(String id, String folder, String extension) {
        // Turns "ns:path" into assets/ns/folder/path plus the extension on the classpath, for
        // example minecraft:block/crimson_stem with textures and .png.
        assertNotNull(ClassLoader.getSystemResource("assets/" + id.replace(":", "/" + folder + "/") + extension), id);
    }

    @Test
    void dataGeneratorWritesModelsNamesTagsLootAndRecipes() throws IOException {
        assertHas("assets/corner_log/blockstates/oak_corner_log", "\"axis=z,rotation=1\":{\"model\":\"corner_log:block/oak_corner_log_horizontal\",\"x\":180,\"y\":90}");
        // Counts occurrences of "model". Split gives one more piece than there are matches,
        // because the JSON does not end in "model". The 12 variants cover axes x, y and z with
        // rotations 0 to 3.
        assertEquals(12, read("assets/corner_log/blockstates/oak_corner_log").split("model").length - 1);
        assertHas("assets/corner_log/models/block/crimson_corner_stem", "\"outer\":\"minecraft:block/crimson_stem\",\"inner\":\"corner_log:block/crimson_corner_stem_inside\","
                + "\"top\":\"corner_log:block/crimson_corner_stem_top\",\"particle\":\"minecraft:block/crimson_stem\"");
        assertHas("assets/corner_log/items/oak_corner_log", "\"model\":\"corner_log:block/oak_corner_log\"");
        // Each generated block model's parent, and each of its textures, must exist as a resource.
        for (Path model : Files.list(generated.resolve("assets/corner_log/models/block")).toList()) {
            var json = com.google.gson.JsonParser.parseString(Files.readString(model)).getAsJsonObject();
            assertExists(json.get("parent").getAsString(), "models", ".json");
            json.getAsJsonObject("textures").asMap().values().forEach(texture -> assertExists(texture.getAsString(), "textures", ".png"));
        }

        // Counts entries as commas plus one: 24 names for 12 types, plain and stripped.
        assertEquals(24, read("assets/corner_log/lang/en_us").split(",").length);
        assertHas("assets/corner_log/lang/en_us", "\"block.corner_log.stripped_dark_oak_corner_log\":\"StrippedDarkOakCornerLog\"");
        assertHas("assets/corner_log/lang/en_us", "\"block.corner_log.crimson_corner_stem\":\"CrimsonCornerStem\"");
        for (String kind : List.of("block", "item")) {
            String logs = read("data/minecraft/tags/" + kind + "/logs");
            String burning = read("data/minecraft/tags/" + kind + "/logs_that_burn");
            // Both tags list all 24 corner logs, but logs_that_burn leaves out the 4 crimson and
            // warped ones, giving 20.
            assertEquals(List.of(24, 20), List.of(logs.split(",").length, burning.split(",").length), kind);
            assertTrue(logs.contains("corner_log:crimson_corner_stem") && !burning.contains("crimson"), kind);
        }
        assertHas("data/corner_log/loot_table/blocks/stripped_warped_corner_stem", "\"name\":\"corner_log:stripped_warped_corner_stem\"");
        assertHas("data/corner_log/recipe/oak_planks_from_stripped_corner_log", "\"ingredients\":[\"corner_log:stripped_oak_corner_log\"],\"result\":{\"count\":4,\"id\":\"minecraft:oak_planks\"}");
        for (String corner : List.of("top_left", "top_right", "bottom_left", "bottom_right")) {
            String recipe = read("data/corner_log/recipe/crimson_corner_stem_" + corner);
            // Takes the pattern array, drops every character but S and expects three stems per
            // recipe, which yields three corner stems.
            assertEquals(3, recipe.replaceAll(".*\"pattern\":\\[(.*?)].*", "$1").replaceAll("[^S]", "").length(), corner);
            assertTrue(recipe.contains("\"S\":\"minecraft:crimson_stem\"") && recipe.contains("\"result\":{\"count\":3,\"id\":\"corner_log:crimson_corner_stem\"}"), recipe);
            // Each corner recipe needs its unlock advancement under building_blocks.
            assertHas("data/corner_log/advancement/recipes/building_blocks/crimson_corner_stem_" + corner, "\"recipes\":[\"corner_log:crimson_corner_stem_" + corner + "\"]");
        }
    }
}
