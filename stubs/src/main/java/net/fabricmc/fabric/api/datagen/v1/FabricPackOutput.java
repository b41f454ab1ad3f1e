// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.*;
import java.nio.file.*;
import com.google.gson.*;

public class FabricPackOutput {
  private final Path root;
  private final String modId;

  public FabricPackOutput(Path root, String modId) {
    this.root = root;
    this.modId = modId;
  }

  public String getModId() { return modId; }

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
