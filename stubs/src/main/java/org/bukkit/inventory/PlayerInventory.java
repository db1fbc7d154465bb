// Stand-in for the Bukkit API: a player's items by slot, armour included.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

public class PlayerInventory {
	final Map<String, ItemStack> contents = new TreeMap<String, ItemStack>();

	/**
	 * Unlike Bukkit's ItemStack array, this stub's contents are a live map keyed by slot name and
	 * sorted as text.
	 */
	public Map<String, ItemStack> getContents() {
		return contents;
	}

	public void clear() {
		contents.clear();
	}

	public void setItem(int slot, ItemStack item) {
		put("slot " + slot, item);
	}

	public void setHelmet(ItemStack item) {
		put("helmet", item);
	}

	public void setChestplate(ItemStack item) {
		put("chestplate", item);
	}

	public void setLeggings(ItemStack item) {
		put("leggings", item);
	}

	public void setBoots(ItemStack item) {
		put("boots", item);
	}

	void put(String slot, ItemStack item) {
		if (item == null) {
			contents.remove(slot);
		} else {
			contents.put(slot, item);
		}
	}
}
