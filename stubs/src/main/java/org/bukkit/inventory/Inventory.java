/* Stand-in for the Bukkit server API: only the members this project calls, under their real names. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

/** Slots that keep their items, under a title. */
public class Inventory {

	private final String title;
	private final ItemStack[] contents;

	public Inventory(String title, int size) {
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	/** Puts each item into the first empty slot; what finds none comes back by its argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int slot = Arrays.asList(contents).indexOf(null);
			if (slot < 0) {
				left.put(i, items[i]);
			} else {
				contents[slot] = items[i];
			}
		}
		return left;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		Arrays.fill(contents, null);
	}
}
