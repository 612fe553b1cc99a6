// Stand-in for Bukkit; its bytes keep type and amount.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    /**
     * Returns the live meta, whereas Bukkit hands out a copy that needs setItemMeta to stick.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public byte[] serializeAsBytes() { return (type + " " + amount).getBytes(); }
    @Override public String toString() { return amount + " " + type + meta; }

    @Override public ItemStack clone() { ItemStack copy = new ItemStack(type, amount); copy.meta = meta.copy(); return copy; }

    public static ItemStack deserializeBytes(byte[] bytes) { String[] words = new String(bytes).split(" "); return new ItemStack(Material.valueOf(words[0]), Integer.parseInt(words[1])); }
}
