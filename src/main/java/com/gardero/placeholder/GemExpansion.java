/*
 * Exposes a player's gem balance to PlaceholderAPI under the gardero identifier, so %gardero_gems%
 * resolves to the GemManager total.
 */
package com.gardero.placeholder;

import com.gardero.*;

import me.clip.placeholderapi.expansion.*;

import org.bukkit.entity.*;

public class GemExpansion extends PlaceholderExpansion {

    private final GardeRo plugin;

    public GemExpansion(GardeRo plugin) {
        this.plugin = plugin;
    }

    @Override
    public String getIdentifier() {
        return "gardero";
    }

    @Override
    public String getAuthor() {
        return "GardeRo";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String params) {
        // Any other parameter gives null, which PlaceholderAPI treats as unknown and leaves the
        // placeholder unreplaced.
        return params.equals("gems") ? "" + plugin.getGemManager().getGems(player.getUniqueId()) : null;
    }
}
