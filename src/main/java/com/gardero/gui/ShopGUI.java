/*
 * Builds two chest menus: one where players buy shop items with gems, and an admin editor for the
 * shop layout. Both read and write through ShopManager, and purchases charge gems through the
 * plugin's GemManager. When an admin clicks a slot while holding an item, the editor records that
 * slot and item for the player, closes the menu, and reads the player's next chat message as the
 * price. Storing the item then runs on the main thread and reopens the editor. Every menu click is
 * cancelled, so items never move from the click itself.
 */
package com.gardero.gui;

import com.gardero.GardeRo;
import com.gardero.manager.GemManager;
import com.gardero.manager.ShopManager;
import com.github.stefvanschie.inventoryframework.gui.GuiItem;
import com.github.stefvanschie.inventoryframework.gui.type.ChestGui;
import com.github.stefvanschie.inventoryframework.pane.StaticPane;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ShopGUI implements Listener {

    private final GardeRo plugin;
    private final ShopManager shopManager;

    /**
     * Keyed by player UUID. Entries are added from editor clicks and read and removed in onChat on
     * the async chat thread, hence the concurrent map.
     */
    private final Map<UUID, PendingPrice> pendingPrices = new ConcurrentHashMap<>();

    public ShopGUI(GardeRo plugin, ShopManager shopManager) {
        this.plugin = plugin;
        this.shopManager = shopManager;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public void openShop(Player player) {
        ChestGui gui = new ChestGui(shopManager.getRows(), "Gem Shop");
        gui.setOnGlobalClick(event -> event.setCancelled(true));

        StaticPane pane = new StaticPane(0, 0, 9, shopManager.getRows());

        shopManager.getShopItems().forEach((slot, shopItem) -> {
            // Slots map row by row onto a 9-wide grid, so slot 20 gives x 2, y 2.
            int x = slot % 9;
            int y = slot / 9;

            // Items whose row lies beyond the current row count are skipped rather than deleted.
            // For example, slot 27 is hidden when the shop has 3 rows.
            if (y >= shopManager.getRows()) return;

            // Only the display copy gets the price lore. The stored item stays unchanged, and a
            // clone of it is what the buyer receives.
            ItemStack displayItem = shopItem.item().clone();
            ItemMeta meta = displayItem.getItemMeta();
            if (meta != null) {
                List<Component> lore = meta.hasLore() ? meta.lore() : new ArrayList<>();
                // meta.lore() can still return null, so fall back to a fresh list.
                if (lore == null) lore = new ArrayList<>();
                lore.add(Component.empty());
                lore.add(Component.text("Price: ", NamedTextColor.GRAY)
                        .append(Component.text(shopItem.price() + " Gems", NamedTextColor.GREEN)));
                lore.add(Component.text("Click to purchase!", NamedTextColor.YELLOW));
                meta.lore(lore);
                displayItem.setItemMeta(meta);
            }

            GuiItem guiItem = new GuiItem(displayItem, event -> {
                GemManager gemManager = plugin.getGemManager();
                // The player is charged only when their balance covers the price. Otherwise
                // nothing is removed and they only get a message.
                if (gemManager.getGems(player.getUniqueId()) >= shopItem.price()) {
                    gemManager.removeGems(player.getUniqueId(), shopItem.price());
                    
                    // Drop items if inventory is full
                    player.getInventory().addItem(shopItem.item().clone()).forEach((i, stack) ->
                            player.getWorld().dropItemNaturally(player.getLocation(), stack));

                    player.sendMessage(Component.text("You purchased " + shopItem.item().getType().name() + "!", NamedTextColor.GREEN));
                } else {
                    player.sendMessage(Component.text("You don't have enough gems!", NamedTextColor.RED));
                }
            });

            pane.addItem(guiItem, x, y);
        });

        gui.addPane(pane);
        gui.show(player);
    }

    public void openAdminEditor(Player player) {
        ChestGui gui = new ChestGui(6, "Shop Editor");

        StaticPane pane = new StaticPane(0, 0, 9, 6);

        ItemStack gray = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta grayMeta = gray.getItemMeta();
        grayMeta.displayName(Component.text(" "));
        gray.setItemMeta(grayMeta);

        // Rows from the current row count up to row 4 get gray filler panes, marking slots outside
        // the live shop. Row 5 is kept for the control bar.
        for (int i = 0; i < 6 * 9; i++) {
            int y = i / 9;
            if (y >= shopManager.getRows() && y < 5) {
                pane.addItem(new GuiItem(gray.clone()), i % 9, y);
            }
        }

        shopManager.getShopItems().forEach((slot, shopItem) -> {
            int x = slot % 9;
            int y = slot / 9;
            // The editor shows stored items up to row 5 whatever the row count, so items hidden
            // from buyers are still visible here.
            if (y >= 6) return;

            ItemStack displayItem = shopItem.item().clone();
            ItemMeta meta = displayItem.getItemMeta();
            if (meta != null) {
                List<Component> lore = meta.hasLore() ? meta.lore() : new ArrayList<>();
                if (lore == null) lore = new ArrayList<>();
                lore.add(Component.empty());
                lore.add(Component.text("Price: " + shopItem.price(), NamedTextColor.GREEN));
                lore.add(Component.text("Click with item to replace", NamedTextColor.YELLOW));
                lore.add(Component.text("Click with empty hand to remove", NamedTextColor.RED));
                meta.lore(lore);
                displayItem.setItemMeta(meta);
            }

            pane.addItem(new GuiItem(displayItem), x, y);
        });

        ItemStack addRow = new ItemStack(Material.GREEN_CONCRETE);
        ItemMeta addRowMeta = addRow.getItemMeta();
        addRowMeta.displayName(Component.text("Add Row", NamedTextColor.GREEN));
        addRow.setItemMeta(addRowMeta);
        pane.addItem(new GuiItem(addRow, e -> {
            // Each row change is saved at once, and the editor is rebuilt so the fillers and the
            // info count match the new value.
            shopManager.setRows(shopManager.getRows() + 1);
            shopManager.saveData();
            openAdminEditor(player);
        }), 3, 5);

        ItemStack removeRow = new ItemStack(Material.RED_CONCRETE);
        ItemMeta removeRowMeta = removeRow.getItemMeta();
        removeRowMeta.displayName(Component.text("Remove Row", NamedTextColor.RED));
        removeRow.setItemMeta(removeRowMeta);
        pane.addItem(new GuiItem(removeRow, e -> {
            shopManager.setRows(shopManager.getRows() - 1);
            shopManager.saveData();
            openAdminEditor(player);
        }), 5, 5);

        ItemStack info = new ItemStack(Material.PAPER);
        ItemMeta infoMeta = info.getItemMeta();
        infoMeta.displayName(Component.text("Current Rows: " + shopManager.getRows(), NamedTextColor.AQUA));
        info.setItemMeta(infoMeta);
        pane.addItem(new GuiItem(info), 4, 5);

        gui.setOnGlobalClick(event -> {
            event.setCancelled(true);

            // Clicks in the player's own inventory are ignored here, though the line above still
            // cancels them.
            if (event.getClickedInventory() != event.getView().getTopInventory()) {
                return;
            }

            int slot = event.getSlot();
            int y = slot / 9;
            // Row 5 holds the control bar, whose buttons handle their own clicks.
            if (y >= 5) return;

            ItemStack cursor = event.getCursor();
            // An item on the cursor starts a replace. The slot and a copy of the item wait in
            // pendingPrices until the price arrives in chat.
            if (cursor != null && cursor.getType() != Material.AIR) {
                pendingPrices.put(player.getUniqueId(), new PendingPrice(slot, cursor.clone()));
                player.closeInventory();
                player.sendMessage(Component.text("Please type the price for this item in chat:", NamedTextColor.YELLOW));
            } else if (event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.GRAY_STAINED_GLASS_PANE) {
                shopManager.setShopItem(slot, null, 0L);
                shopManager.saveData();
                openAdminEditor(player);
            }
        });

        gui.addPane(pane);
        gui.show(player);
    }

    /**
     * LOWEST priority lets this handler run before other chat handlers, and ignoreCancelled skips
     * messages that are already cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onChat(AsyncChatEvent event) {
        Player player = event.getPlayer();
        if (!pendingPrices.containsKey(player.getUniqueId())) return;

        // Cancelling the event keeps the typed price out of public chat.
        event.setCancelled(true);

        String message = PlainTextComponentSerializer.plainText().serialize(event.originalMessage());

        // The pending entry is removed before parsing, so an invalid reply ends the edit and the
        // admin must click the slot again.
        PendingPrice pending = pendingPrices.remove(player.getUniqueId());

        try {
            long price = Long.parseLong(message.trim());
            // Negative values take the same invalid-price path as unparsable text, such as "-5" or
            // "10 gems".
            if (price >= 0) {
                // Changing the shop and opening the menu are handed to the main thread through the
                // scheduler, since this handler can run off it.
                plugin.getServer().getScheduler().runTask(plugin, () -> {
                    shopManager.setShopItem(pending.slot(), pending.item(), price);
                    shopManager.saveData();
                    player.sendMessage(Component.text("Item set with price " + price, NamedTextColor.GREEN));
                    openAdminEditor(player);
                });
            } else {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            player.sendMessage(Component.text("Invalid price. Action cancelled.", NamedTextColor.RED));
        }
    }

    /**
     * Holds the target slot and a copy of the cursor item between the editor click and the chat
     * reply.
     */
    private record PendingPrice(int slot, ItemStack item) {}
}
