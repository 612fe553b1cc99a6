// Stand-in for the Paper server and its console.
package org.bukkit;

import io.papermc.paper.event.player.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.regex.*;

import me.clip.placeholderapi.expansion.*;

import net.kyori.adventure.text.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        yml.get("commands").keySet().forEach(name -> commands.put(name, new Command()));
        plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, "" + yml.get("name"));
        plugin.server = this;
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Reports only PlaceholderAPI as installed, as its name string rather than a Plugin object.
     */
    public Object getPlugin(String name) { return name.equals("PlaceholderAPI") ? name : null; }
    /**
     * Runs the task at once on the caller's thread, whereas Bukkit's runTask schedules it for the
     * next server tick.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { task.run(); }
    /**
     * Case-sensitive lookup among players already named in run, whereas Bukkit's getPlayerExact
     * ignores case.
     */
    public Player getPlayerExact(String name) { return players.get(name); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public Object run(String line) throws Exception {
        String[] parts = line.split(" ", 3);
        Player player = players.computeIfAbsent(parts[0], Player::new);
        String text = parts.length > 2 ? parts[2] : "";
        // Ends in an empty word, as after a typed space.
        String[] words = (text + " ").split(" ", -1), args = Arrays.copyOfRange(words, 1, words.length);
        Command command = commands.get(words[0]);
        switch (parts[1]) {
            case "op": return player.op = true;
            case "do": return command.executor.onCommand(player, command, words[0], Arrays.copyOf(args, args.length - 1));
            case "tab": return command.completer.onTabComplete(player, command, words[0], args);
            case "click":
                ItemStack cursor = args.length > 2 ? new ItemStack(Material.valueOf(args[0]), Integer.parseInt(args[1])) : null;
                player.open.click(new InventoryClickEvent(player.open, player.getInventory(), Integer.parseInt(words[0]), cursor));
                return player.getInventory();
            case "chat":
                AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
                // Handlers run in listener registration order, ignoring each one's declared
                // priority, unlike Bukkit's priority-ordered dispatch.
                for (Listener listener : listeners) for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler != null && method.getParameterTypes()[0].isInstance(event)
                            && !(handler.ignoreCancelled() && event.isCancelled())) method.invoke(listener, event);
                }
                return event.isCancelled() ? null : "<" + parts[0] + "> " + text;
            case "papi":
                return Pattern.compile("%([^_%]+)_([^%]+)%").matcher(text).replaceAll(match -> {
                    PlaceholderExpansion expansion = PlaceholderExpansion.REGISTERED.get(match.group(1));
                    String value = expansion == null ? null : expansion.onPlaceholderRequest(player, match.group(2));
                    return value == null ? match.group() : value;
                });
            default: return null;
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner input = new Scanner(System.in);
        for (System.out.print("> "); input.hasNextLine(); System.out.print("> ")) {
            try { System.out.println(server.run(input.nextLine())); } catch (Exception e) { System.out.println(e); }
        }
        server.plugin.onDisable();
    }
}
