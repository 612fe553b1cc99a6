// Stand-in for Bukkit.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.event.inventory.*;

public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) { items = new ItemStack[size]; this.title = title; }
    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }
    public void click(InventoryClickEvent event) {}

    /**
     * Puts each stack whole in the first empty slot without merging into similar stacks, unlike
     * Bukkit.
     */
    public Map<Integer, ItemStack> addItem(ItemStack... stacks) {
        Map<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) left.put(i, stacks[i]); else items[slot] = stacks[i];
        }
        return left;
    }

    @Override public String toString() {
        String text = title;
        for (int i = 0; i < items.length; i++) if (items[i] != null) text += "\n  " + i + ": " + items[i];
        return text;
    }
}
