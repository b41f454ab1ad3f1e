// Stand-in for Minecraft.
package net.minecraft.client.data.models.blockstates;

import java.util.*;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.world.level.block.state.properties.Property;

public record PropertyDispatch<A extends Comparable<A>, B extends Comparable<B>>(Property<A> first, Property<B> second, Map<String, MultiVariant> variants) {
	/**
	 * Only the two-property form; Minecraft has forms for one to five.
	 */
	public static <A extends Comparable<A>, B extends Comparable<B>> PropertyDispatch<A, B> initial(Property<A> first, Property<B> second) {
		return new PropertyDispatch<>(first, second, new LinkedHashMap<>());
	}
	public PropertyDispatch<A, B> select(A a, B b, MultiVariant variant) {
		variants.put(first.getName() + "=" + first.getName(a) + "," + second.getName() + "=" + second.getName(b), variant);
		return this;
	}
}
