// Stand-in for EndCrystalWM.
package me.weezard12.endCrystalWM;

import org.bukkit.plugin.java.*;

public class EndCrystalWM {
    private static String language;

    public static void configureWatermarkLanguage(String language) { EndCrystalWM.language = language; }
    public static void installFor(JavaPlugin plugin) { System.out.println("[" + language + "] " + plugin.getClass().getSimpleName() + " is watermarked"); }
}
