// Stand-in for Bukkit.
package org.bukkit.inventory.meta;

import java.util.*;

import net.kyori.adventure.text.*;
import net.kyori.adventure.text.serializer.plain.*;

public class ItemMeta {
    private Component name;
    private List<Component> lore;

    public void displayName(Component name) { this.name = name; }
    public boolean hasLore() { return lore != null; }
    /**
     * Throws when no lore is set, where Paper's lore() returns null.
     */
    public List<Component> lore() { return new ArrayList<>(lore); }
    public void lore(List<Component> lore) { this.lore = lore; }

    public ItemMeta copy() { ItemMeta copy = new ItemMeta(); copy.name = name; copy.lore = lore; return copy; }

    @Override
    public String toString() {
        PlainTextComponentSerializer plain = PlainTextComponentSerializer.plainText();
        return (name == null ? "" : " " + plain.serialize(name)) + (lore == null ? "" : " " + lore.stream().map(plain::serialize).toList());
    }
}
