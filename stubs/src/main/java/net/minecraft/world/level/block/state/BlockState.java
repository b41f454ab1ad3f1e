// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
	/**
	 * Reads only Name and gives the default state, ignoring the Properties that Minecraft's codec
	 * applies.
	 */
	public static final Codec<BlockState> CODEC = json ->
			BuiltInRegistries.BLOCK.getValue(Identifier.parse(json.getAsJsonObject().get("Name").getAsString())).defaultBlockState();
	public boolean is(Block other) { return getBlock == other; }
	public boolean isAir() { return getBlock == Blocks.AIR; }
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.getName() + " in " + this);
		return (T) values.get(property);
	}
	/**
	 * The value is not checked against the possible values, as Minecraft does.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		getValue(property);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(getBlock, changed);
	}
	@Override public String toString() {
		StringBuilder text = new StringBuilder(String.valueOf(BuiltInRegistries.BLOCK.getKey(getBlock)));
		values.forEach((p, v) -> text.append(text.indexOf("[") < 0 ? "[" : ",").append(p.getName()).append('=').append(((Property) p).getName(v)));
		return values.isEmpty() ? text.toString() : text + "]";
	}
}
