// Stand-in for Minecraft.
package net.minecraft.data.worldgen;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceKey;

/**
 * Returns the key given, where Minecraft returns a Holder.Reference.
 */
public interface BootstrapContext<T> {
	ResourceKey<T> register(ResourceKey<T> key, JsonObject value);
}
