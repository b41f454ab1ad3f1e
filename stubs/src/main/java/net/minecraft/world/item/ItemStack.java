// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.Set;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;
	private int damage;
	public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; }
	public ItemStack(ItemLike item) { this(item, 1); }
	public Item getItem() { return count > 0 ? item : Items.AIR; }
	public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.tags.getOrDefault(tag, Set.of()).contains(getItem()); }
	public <T> T get(DataComponents.Type<T> type) { return (T) getItem().components.get(type); }
	public int getDamageValue() { return damage; }

	/**
	 * Player and slot are ignored, so creative players still wear tools down, unlike Minecraft.
	 */
	public void hurtAndBreak(int amount, Player player, EquipmentSlot slot) {
		if (item.maxDamage == 0) return;
		damage += amount;
		if (damage >= item.maxDamage) count = 0;
	}
}
