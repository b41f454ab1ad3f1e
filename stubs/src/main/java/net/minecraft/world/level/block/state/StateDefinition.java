// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record StateDefinition<O, S>(O owner, List<Property<?>> properties) {
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : properties) values.put(property, property.getPossibleValues().get(0));
		return (S) new BlockState((Block) owner, values);
	}
	public static class Builder<O, S> {
		private final List<Property<?>> properties = new ArrayList<>();
		/**
		 * Duplicates are kept; Minecraft's builder throws on a repeated property name.
		 */
		public void add(Property<?>... added) { properties.addAll(List.of(added)); }
		public StateDefinition<O, S> create(O owner) { return new StateDefinition<>(owner, properties); }
	}
}
