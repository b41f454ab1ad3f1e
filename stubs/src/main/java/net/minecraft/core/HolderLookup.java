// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Map;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
	record Provider(Map<ResourceKey<?>, Registry<?>> registries) {
		@SuppressWarnings("unchecked")
		public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			Registry<?> registry = registries.get(key);
			if (registry == null) throw new IllegalStateException("Missing registry: " + key.identifier());
			return (Registry<T>) registry;
		}
	}
}
