// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();
	public final Map<TagKey<T>, Set<T>> tags = new HashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// Duplicate ids overwrite silently; Minecraft throws.
		registry.byId.put(id, value);
		registry.byValue.put(value, id);
		return value;
	}
	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}
	/**
	 * Unknown ids give null; Minecraft's block and item registries give air.
	 */
	public T getValue(Identifier id) { return byId.get(id); }
	public Identifier getKey(T value) { return byValue.get(value); }
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(id -> ResourceKey.create(key, id));
	}
	public Optional<Holder.Reference<T>> get(ResourceKey<T> valueKey) {
		return Optional.ofNullable(byId.get(valueKey.identifier())).map(Holder.Reference::new);
	}
	public Set<Identifier> keySet() { return byId.keySet(); }
}
