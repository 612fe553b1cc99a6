// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    public Server server;
    public File dataFolder;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    /**
     * Skips Bukkit's check that this plugin owns the command.
     */
    public Command getCommand(String name) { return server.commands.get(name); }
}
