// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record Player(boolean isSpectator, Map<InteractionHand, ItemStack> hands) {
	public Player(boolean spectator) { this(spectator, new EnumMap<>(InteractionHand.class)); }
	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	/**
	 * Goes from the callbacks straight to the held item's useOn, skipping the clicked block's own
	 * use, which Minecraft tries first.
	 */
	public InteractionResult useItemOn(Level level, InteractionHand hand, BlockHitResult hit) {
		for (UseBlockCallback callback : UseBlockCallback.EVENT.handlers()) {
			InteractionResult result = callback.interact(this, level, hand, hit);
			if (result != InteractionResult.PASS) return result;
		}
		return isSpectator ? InteractionResult.PASS : getItemInHand(hand).getItem().useOn(new BlockPlaceContext(level, hit));
	}
}
