// Stand-in for InventoryFramework.
package com.github.stefvanschie.inventoryframework.gui;

import java.util.function.*;

import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public record GuiItem(ItemStack item, Consumer<InventoryClickEvent> action) {
    public GuiItem(ItemStack item) { this(item, event -> {}); }
}
