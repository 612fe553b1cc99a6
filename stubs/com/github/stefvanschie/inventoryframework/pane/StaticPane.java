// Stand-in for InventoryFramework; GardeRo's panes start at 0, 0.
package com.github.stefvanschie.inventoryframework.pane;

import com.github.stefvanschie.inventoryframework.gui.*;

import java.util.*;

public class StaticPane {
    public final Map<Integer, GuiItem> items = new HashMap<>();
    /**
     * Ignores all four arguments, size included.
     */
    public StaticPane(int x, int y, int length, int height) {}
    public void addItem(GuiItem item, int x, int y) { items.put(y * 9 + x, item); }
}
