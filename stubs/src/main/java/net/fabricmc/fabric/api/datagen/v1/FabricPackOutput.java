// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.*;
import java.nio.file.*;
import com.google.gson.*;

public record FabricPackOutput(Path root, String getModId) {
	/**
	 * Writes files itself; in Fabric, providers write through CachedOutput.
	 */
	public void write(String path, JsonElement json) {
		Path file = root.resolve(path + ".json");
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
