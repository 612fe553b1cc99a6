// Stand-in for Paper.
package io.papermc.paper.event.player;

import net.kyori.adventure.text.*;

import org.bukkit.entity.*;
import org.bukkit.event.*;

/**
 * Runs synchronously here, unlike Paper's usually asynchronous firing.
 */
public class AsyncChatEvent extends Event {
    private final Player player;
    private final Component message;

    public AsyncChatEvent(Player player, Component message) { this.player = player; this.message = message; }
    public Player getPlayer() { return player; }
    public Component originalMessage() { return message; }
}
