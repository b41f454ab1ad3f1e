// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class SoundEvents {
	public static final Holder<SoundEvent> AXE_STRIP = new Holder.Reference<>(new SoundEvent(Identifier.withDefaultNamespace("item.axe.strip")));
}
