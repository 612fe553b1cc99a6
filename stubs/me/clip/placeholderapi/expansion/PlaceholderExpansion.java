// Stand-in for PlaceholderAPI.
package me.clip.placeholderapi.expansion;

import java.util.*;

import org.bukkit.entity.*;

public abstract class PlaceholderExpansion {
    public static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public abstract String getIdentifier();
    public abstract String getAuthor();
    public abstract String getVersion();
    public abstract String onPlaceholderRequest(Player player, String params);
    /**
     * Returns nothing here; PlaceholderAPI's register reports success.
     */
    public void register() { REGISTERED.put(getIdentifier(), this); }
}
