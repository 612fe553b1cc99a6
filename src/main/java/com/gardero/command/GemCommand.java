/*
 * Lets an admin give or take gems for an online player and reports the resulting balance, which
 * GemManager holds; tab completion offers the two subcommands and then online player names.
 */
package com.gardero.command;

import com.gardero.*;
import com.gardero.manager.*;

import java.util.*;

import net.kyori.adventure.text.*;
import net.kyori.adventure.text.format.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;

public class GemCommand implements CommandExecutor, TabCompleter {

    private final GardeRo plugin;

    public GemCommand(GardeRo plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player target = args.length == 3 ? plugin.getServer().getPlayerExact(args[1]) : null;
        // The target null check runs first, which guards args[2] when there aren't exactly three
        // words; 1 to 18 digits keep Long.parseLong from overflowing and refuse negatives.
        if (!sender.hasPermission("gardero.admin") || target == null || !args[2].matches("\\d{1,18}")
                || !List.of("give", "take").contains(args[0])) {
            sender.sendMessage(Component.text("Admins only: /gemadmin give|take <online player> <amount>", NamedTextColor.RED));
            return true;
        }
        GemManager gems = plugin.getGemManager();
        // Taking 8 from a balance of 5 leaves 0, as removeGems floors at zero.
        if (args[0].equals("give")) gems.addGems(target.getUniqueId(), Long.parseLong(args[2]));
        else gems.removeGems(target.getUniqueId(), Long.parseLong(args[2]));
        sender.sendMessage(Component.text(args[1] + " has " + gems.getGems(target.getUniqueId()) + " gems.", NamedTextColor.GREEN));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) return List.of("give", "take");
        // Nothing is offered past the second word.
        return args.length == 2 ? plugin.getServer().getOnlinePlayers().stream().map(Player::getName).toList() : List.of();
    }
}
