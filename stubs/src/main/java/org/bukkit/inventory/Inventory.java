// Stand-in for the Bukkit server API: an inventory, holding items by name.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

	private final String title;
	private final List<String> items = new ArrayList<>();

	public Inventory(String title) {
		this.title = title;
	}

	public void addItem(String item) {
		items.add(item);
	}

	public List<String> getContents() {
		return items;
	}

	public void clear() {
		items.clear();
	}

	@Override
	public String toString() {
		return title + " " + items;
	}
}
