// Stand-in for Minecraft.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.client.data.models.MultiVariant;

public interface VariantMutator {
	MultiVariant apply(MultiVariant variant);
	default VariantMutator then(VariantMutator next) { return variant -> next.apply(apply(variant)); }
}
