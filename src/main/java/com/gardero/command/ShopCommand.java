/*
 * Opens the gem shop for a player who gives no arguments, or the shop editor for an admin who adds
 * edit; anything else, console use included, gets the usage message. Both views come from the
 * plugin's ShopGUI.
 */
package com.gardero.command;

import com.gardero.*;

import java.util.*;

import net.kyori.adventure.text.*;
import net.kyori.adventure.text.format.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;

public class ShopCommand implements CommandExecutor, TabCompleter {

    private final GardeRo plugin;

    public ShopCommand(GardeRo plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player && args.length == 0) {
            plugin.getShopGUI().openShop(player);
        } else if (sender instanceof Player player && args.length == 1 && args[0].equals("edit") && player.hasPermission("gardero.admin")) {
            plugin.getShopGUI().openAdminEditor(player);
        } else {
            sender.sendMessage(Component.text("Players only: /gemshop, or /gemshop edit for admins.", NamedTextColor.RED));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return args.length == 1 && sender.hasPermission("gardero.admin") ? List.of("edit") : List.of();
    }
}
