// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
	Codec<Integer> INT = JsonElement::getAsInt;
	/**
	 * No DynamicOps or DataResult here, unlike DataFixerUpper.
	 */
	A decode(JsonElement json);
	default MapCodec<A> fieldOf(String name) { return json -> decode(json.get(name)); }
}
