// Stand-in for Minecraft.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider {
	protected final Output output;
	protected RecipeProvider(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
		this.output = new Output(recipes, advancements);
	}
	public abstract void buildRecipes();
	protected RecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return new RecipeBuilder(true, category, result, count); }
	protected RecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) { return new RecipeBuilder(false, category, result, count); }
	protected static String getHasName(ItemLike item) { return "has_" + BuiltInRegistries.ITEM.getKey(item.asItem()).path(); }
	protected JsonObject has(ItemLike item) {
		return JsonParser.parseString("""
				{"trigger": "minecraft:inventory_changed", "conditions": {"items": [{"items": "%s"}]}}"""
				.formatted(RecipeBuilder.id(item))).getAsJsonObject();
	}
	public record Output(BootstrapContext<Recipe<?>> recipes, BootstrapContext<Advancement> advancements) {
	}
	public static class RecipeBuilder {
		private final JsonObject recipe = new JsonObject();
		private final JsonArray ingredients = new JsonArray();
		private final JsonArray pattern = new JsonArray();
		private final JsonObject key = new JsonObject();
		private final JsonObject criteria = new JsonObject();
		private final RecipeCategory category;
		RecipeBuilder(boolean shaped, RecipeCategory category, ItemLike result, int count) {
			this.category = category;
			// No book category is written; Minecraft's crafting recipes also store one.
			recipe.addProperty("type", shaped ? "minecraft:crafting_shaped" : "minecraft:crafting_shapeless");
			recipe.add(shaped ? "key" : "ingredients", shaped ? key : ingredients);
			if (shaped) recipe.add("pattern", pattern);
			recipe.add("result", JsonParser.parseString("{\"count\": %d, \"id\": \"%s\"}".formatted(count, id(result))));
		}
		static String id(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).toString(); }
		public RecipeBuilder requires(ItemLike item) { ingredients.add(id(item)); return this; }
		public RecipeBuilder pattern(String row) { pattern.add(row); return this; }
		public RecipeBuilder define(char symbol, ItemLike item) { key.addProperty(String.valueOf(symbol), id(item)); return this; }
		public RecipeBuilder unlockedBy(String name, JsonObject criterion) { criteria.add(name, criterion); return this; }
		public void save(Output output, String name) { save(output, ResourceKey.create(Registries.RECIPE, Identifier.parse(name))); }
		/**
		 * Saves even with no unlock criteria or with undefined pattern symbols; Minecraft's
		 * builders throw on either.
		 */
		public void save(Output output, ResourceKey<Recipe<?>> recipeKey) {
			Identifier id = output.recipes().register(recipeKey, recipe).identifier();
			JsonObject advancement = JsonParser.parseString("{\"parent\": \"minecraft:recipes/root\", \"rewards\": {\"recipes\": [\"%s\"]}}".formatted(id)).getAsJsonObject();
			// Only the given criteria are added; Minecraft's recipe advancements also get a
			// has_the_recipe criterion and an any-of requirement.
			advancement.add("criteria", criteria);
			output.advancements().register(ResourceKey.create(Registries.ADVANCEMENT, id.withPrefix("recipes/" + category.folder + "/")), advancement);
		}
	}
}
