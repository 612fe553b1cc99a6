/*
 * Bootstraps the plugin. On enable it creates the gem manager, the shop manager and the shop GUI
 * built on the shop manager. It then wires the gemadmin and gemshop commands, registers the GUI as
 * a listener and, when PlaceholderAPI is loaded, registers a placeholder expansion. On disable it
 * saves both managers' data. Other classes reach these shared objects through the getters.
 */
package com.gardero;

import com.gardero.command.GemCommand;
import com.gardero.command.ShopCommand;
import com.gardero.gui.ShopGUI;
import com.gardero.manager.GemManager;
import com.gardero.manager.ShopManager;
import com.gardero.placeholder.GemExpansion;

import me.weezard12.endCrystalWM.EndCrystalWM;

import org.bukkit.plugin.java.JavaPlugin;

public class GardeRo extends JavaPlugin {

    private GemManager gemManager;
    private ShopManager shopManager;
    private ShopGUI shopGUI;

    @Override
    public void onEnable() {
        // Any Throwable from these two setup calls is swallowed, so the rest of enabling still
        // runs.
        try { EndCrystalWM.configureWatermarkLanguage("en"); } catch (Throwable t) {}
        try { EndCrystalWM.installFor(this); } catch (Throwable t) {}

        this.gemManager = new GemManager(this);
        this.shopManager = new ShopManager(this);
        this.shopGUI = new ShopGUI(this, shopManager);

        getCommand("gemadmin").setExecutor(new GemCommand(this));
        getCommand("gemadmin").setTabCompleter(new GemCommand(this));

        getCommand("gemshop").setExecutor(new ShopCommand(this));
        getCommand("gemshop").setTabCompleter(new ShopCommand(this));

        getServer().getPluginManager().registerEvents(shopGUI, this);

        if (getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new GemExpansion(this).register();
        }
    }

    @Override
    public void onDisable() {
        // The null checks cover a disable that comes before onEnable assigned the managers, for
        // example when enabling threw early.
        if (gemManager != null) {
            gemManager.saveData();
        }
        if (shopManager != null) {
            shopManager.saveData();
        }
    }

    public GemManager getGemManager() {
        return gemManager;
    }

    public ShopManager getShopManager() {
        return shopManager;
    }

    public ShopGUI getShopGUI() {
        return shopGUI;
    }
}
