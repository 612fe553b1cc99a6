// Stand-in for InventoryFramework, as the chest it shows.
package com.github.stefvanschie.inventoryframework.gui.type;

import com.github.stefvanschie.inventoryframework.gui.*;
import com.github.stefvanschie.inventoryframework.pane.*;

import java.util.*;
import java.util.function.*;

import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class ChestGui extends Inventory {
    private final Map<Integer, GuiItem> items = new HashMap<>();
    private Consumer<InventoryClickEvent> onGlobalClick;

    public ChestGui(int rows, String title) { super(rows * 9, title); }
    public void setOnGlobalClick(Consumer<InventoryClickEvent> onGlobalClick) { this.onGlobalClick = onGlobalClick; }
    public void addPane(StaticPane pane) { items.putAll(pane.items); pane.items.forEach((slot, item) -> setItem(slot, item.item())); }
    public void show(Player player) { player.openInventory(this); }

    @Override
    public void click(InventoryClickEvent event) {
        // Throws if no global click handler was set, whereas InventoryFramework skips a missing
        // one.
        onGlobalClick.accept(event);
        if (event.getClickedInventory() == this) items.getOrDefault(event.getSlot(), new GuiItem(null)).action().accept(event);
    }
}
