// Stand-in for Bukkit.
package org.bukkit;

public enum Material { AIR, GRAY_STAINED_GLASS_PANE, GREEN_CONCRETE, RED_CONCRETE, PAPER, DIAMOND, EMERALD }
