// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public interface UseBlockCallback {
	/**
	 * A plain listener list, not Fabric's array-backed event.
	 */
	Event<UseBlockCallback> EVENT = new Event<>();
	InteractionResult interact(Player player, Level level, InteractionHand hand, BlockHitResult hitResult);
}
