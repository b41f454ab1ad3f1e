// Stand-in for Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
	protected final RecipeOutput output;
	protected RecipeProvider(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
		this.output = new RecipeOutput(recipes, advancements);
	}
	public abstract void buildRecipes();
	protected RecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
		return new RecipeBuilder(true, category, result, count);
	}
	protected RecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
		return new RecipeBuilder(false, category, result, count);
	}
	protected static String getHasName(ItemLike item) { return "has_" + BuiltInRegistries.ITEM.getKey(item.asItem()).path(); }
	protected JsonObject has(ItemLike item) {
		return JsonParser.parseString("""
				{"trigger": "minecraft:inventory_changed", "conditions": {"items": [{"items": "%s"}]}}"""
				.formatted(RecipeBuilder.id(item))).getAsJsonObject();
	}
}
