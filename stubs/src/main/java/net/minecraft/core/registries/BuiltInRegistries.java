// Stand-in for Minecraft.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.*;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

public class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<TrunkPlacerType<?>> TRUNK_PLACER_TYPE = new Registry<>(Registries.key("worldgen/trunk_placer_type"));
	public static final Registry<MapCodec<? extends Feature<?>>> FEATURE_TYPE = new Registry<>(Registries.key("worldgen/feature"));
	static {
		// Only the tree entry is registered here, unlike Minecraft, whose registry holds every
		// vanilla feature.
		Registry.register(FEATURE_TYPE, Identifier.withDefaultNamespace("tree"), TreeFeature.CODEC);
	}
}
