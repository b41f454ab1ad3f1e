// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.stream.Stream;
import com.google.gson.JsonParser;
import net.fabricmc.loader.Loader;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ServerLevel extends Level {
	private static final String FEATURES = "/worldgen/configured_feature/";
	private final Registry<Feature<?>> features = new Registry<>(Registries.FEATURE);
	private final HolderLookup.Provider registries = new HolderLookup.Provider(Map.of(Registries.FEATURE, features));
	private final ServerChunkCache chunkSource = new ServerChunkCache();
	public ServerLevel() {
		super(false);
		for (Path root : Loader.modRoots()) {
			Path data = root.resolve("data");
			if (!Files.isDirectory(data)) continue;
			try (Stream<Path> files = Files.walk(data)) {
				for (Path file : files.toList()) {
					String path = data.relativize(file).toString().replace(File.separatorChar, '/');
					int at = path.indexOf(FEATURES);
					if (at < 0 || !path.endsWith(".json")) continue;
					Identifier id = Identifier.fromNamespaceAndPath(path.substring(0, at), path.substring(at + FEATURES.length(), path.length() - 5));
					Registry.register(features, id, Feature.CODEC.decode(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	public HolderLookup.Provider registryAccess() { return registries; }
	public ServerChunkCache getChunkSource() { return chunkSource; }
}
