// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }
	/**
	 * Unlike DataFixerUpper, the built codec only decodes, and group accepts only three or four
	 * fields.
	 */
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).field; }
	public static final class Instance<O> {
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a.field, b.field, c.field);
		}
		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(a.field, b.field, c.field, d.field);
		}
	}
	public record P3<O, A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, F3<A, B, C, O> function) {
			return new RecordCodecBuilder<>(json -> function.apply(a.decode(json), b.decode(json), c.decode(json)));
		}
	}
	public record P4<O, A, B, C, D>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c, MapCodec<D> d) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, F4<A, B, C, D, O> function) {
			return new RecordCodecBuilder<>(json -> function.apply(a.decode(json), b.decode(json), c.decode(json), d.decode(json)));
		}
	}
	public interface F3<A, B, C, R> {
		R apply(A a, B b, C c);
	}
	public interface F4<A, B, C, D, R> {
		R apply(A a, B b, C c, D d);
	}
}
