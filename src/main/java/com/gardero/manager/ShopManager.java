/*
 * Holds the gem shop's layout, a row count and a map from slot number to item and price, loaded
 * from shop.yml through GemManager's yaml helper at construction and written back by saveData.
 * Each item is saved as its serialized bytes plus its price.
 */
package com.gardero.manager;

import com.gardero.*;

import java.io.*;
import java.util.*;

import org.bukkit.inventory.*;

public class ShopManager {

    private final File file;
    private final Map<Integer, ShopItem> shopItems = new HashMap<>();
    private int rows;

    public ShopManager(GardeRo plugin) {
        this.file = new File(plugin.getDataFolder(), "shop.yml");
        Map<String, Object> data = GemManager.yaml(file, null);
        this.rows = (Integer) data.getOrDefault("rows", 3);
        ((Map<Integer, List<Object>>) data.getOrDefault("items", Map.of())).forEach((slot, saved) ->
                setShopItem(slot, ItemStack.deserializeBytes((byte[]) saved.get(0)), ((Number) saved.get(1)).longValue()));
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        // Clamps to 1 through 5, so 0 becomes 1 and 7 becomes 5.
        this.rows = Math.max(1, Math.min(5, rows));
    }

    public Map<Integer, ShopItem> getShopItems() {
        return shopItems;
    }

    public void setShopItem(int slot, ItemStack item, long price) {
        // A null item clears the slot instead of storing an empty entry.
        if (item == null) shopItems.remove(slot);
        else shopItems.put(slot, new ShopItem(item, price));
    }

    public void saveData() {
        Map<Integer, List<Object>> items = new HashMap<>();
        shopItems.forEach((slot, shopItem) -> items.put(slot, List.of(shopItem.item().serializeAsBytes(), shopItem.price())));
        GemManager.yaml(file, Map.of("rows", rows, "items", items));
    }

    public record ShopItem(ItemStack item, long price) {}
}
