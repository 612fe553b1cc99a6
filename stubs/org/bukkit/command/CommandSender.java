// Stand-in for Bukkit; messages go to the console.
package org.bukkit.command;

import net.kyori.adventure.text.*;
import net.kyori.adventure.text.serializer.plain.*;

public class CommandSender {
    private final String name;
    public boolean op;

    public CommandSender(String name) { this.name = name; }
    public String getName() { return name; }
    /**
     * Only op status counts; no per-player permission grants exist.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(Component message) {
        System.out.println("[" + name + "] " + PlainTextComponentSerializer.plainText().serialize(message));
    }
}
