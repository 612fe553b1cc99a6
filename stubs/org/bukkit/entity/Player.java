// Stand-in for Bukkit; a player is its own world.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
    private final Inventory inventory = new Inventory(36, "Inventory");
    public Inventory open;

    public Player(String name) { super(name); }
    /**
     * The UUID derives from the name, so a name keeps its data across test servers.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
    public Inventory getInventory() { return inventory; }
    public Player getWorld() { return this; }
    public Player getLocation() { return this; }
    public void dropItemNaturally(Player location, ItemStack item) { System.out.println(getName() + " dropped " + item); }
    public void openInventory(Inventory view) { System.out.println(getName() + " sees " + (open = view)); }
    public void closeInventory() { open = null; }
}
