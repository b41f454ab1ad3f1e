// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.regex.*;
import java.util.stream.Stream;
import com.google.gson.JsonParser;
import net.fabricmc.loader.Loader;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ServerLevel extends Level {
	/**
	 * Reads configured_feature JSON from each mod root into a FEATURE registry, while Minecraft
	 * loads level registries from data packs and files these under CONFIGURED_FEATURE.
	 */
	private static final Pattern FEATURE_FILE = Pattern.compile("data/(.+)/worldgen/configured_feature/(.+)\\.json");
	private final Registry<Feature<?>> features = new Registry<>(Registries.FEATURE);
	private final HolderLookup.Provider registries = new HolderLookup.Provider(Map.of(Registries.FEATURE, features));
	private final ChunkSource chunkSource = new ChunkSource(new ChunkGenerator());
	public ServerLevel() {
		super(false);
		for (Path root : Loader.modRoots()) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.toList()) {
					Matcher name = FEATURE_FILE.matcher(root.relativize(file).toString().replace(File.separatorChar, '/'));
					if (name.matches()) Registry.register(features, Identifier.fromNamespaceAndPath(name.group(1), name.group(2)),
							Feature.CODEC.decode(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	public HolderLookup.Provider registryAccess() { return registries; }
	public ChunkSource getChunkSource() { return chunkSource; }
	public record ChunkSource(ChunkGenerator getGenerator) {
	}
}
