// Stand-in for Bukkit; raw slots past the top inventory are the player's.
package org.bukkit.event.inventory;

import org.bukkit.event.*;
import org.bukkit.inventory.*;

/**
 * Nothing moves items on an uncancelled click here, unlike Bukkit; only handlers change slots.
 */
public class InventoryClickEvent extends Event {
    public record InventoryView(Inventory getTopInventory) {}
    private final InventoryView view;
    private final Inventory clicked;
    private final int slot;
    private final ItemStack cursor;
    public InventoryClickEvent(Inventory top, Inventory own, int rawSlot, ItemStack cursor) {
        view = new InventoryView(top);
        clicked = rawSlot < top.getSize() ? top : own;
        slot = clicked == top ? rawSlot : rawSlot - top.getSize();
        this.cursor = cursor;
    }
    public InventoryView getView() { return view; }
    public Inventory getClickedInventory() { return clicked; }
    public int getSlot() { return slot; }
    public ItemStack getCursor() { return cursor; }
    public ItemStack getCurrentItem() { return clicked.getItem(slot); }
}
