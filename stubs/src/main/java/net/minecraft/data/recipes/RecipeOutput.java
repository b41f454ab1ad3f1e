// Stand-in for Minecraft.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Advancement;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;

public record RecipeOutput(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
}
