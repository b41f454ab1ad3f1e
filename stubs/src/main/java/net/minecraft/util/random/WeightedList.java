// Stand-in for Minecraft.
package net.minecraft.util.random;

import java.util.*;
import net.minecraft.util.RandomSource;

public record WeightedList<E>(List<Weighted<E>> items) {
	public static <E> WeightedList<E> of(E value) { return new WeightedList<>(List.of(new Weighted<>(value, 1))); }
	@SafeVarargs
	public static <E> WeightedList<E> of(Weighted<E>... items) { return new WeightedList<>(List.of(items)); }
	public Optional<E> getRandom(RandomSource random) {
		int total = items.stream().mapToInt(Weighted::weight).sum();
		if (total == 0) return Optional.empty();
		int pick = random.nextInt(total);
		for (Weighted<E> item : items) { pick -= item.weight(); if (pick < 0) return Optional.of(item.value()); }
		return Optional.empty();
	}
}
