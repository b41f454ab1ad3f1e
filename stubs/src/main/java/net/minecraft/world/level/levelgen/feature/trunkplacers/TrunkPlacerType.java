// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.MapCodec;

public record TrunkPlacerType<P extends TrunkPlacer>(MapCodec<P> codec) {
}
