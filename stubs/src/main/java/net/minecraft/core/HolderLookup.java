// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	record Provider(Map<ResourceKey<?>, Registry<?>> registries) {
		public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			// Throws NullPointerException, where Minecraft throws IllegalStateException.
			return (Registry<T>) Objects.requireNonNull(registries.get(key), key::toString);
		}
	}
}
