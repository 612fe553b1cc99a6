/*
 * Keeps each player's gem balance in a map keyed by UUID string, loaded from gems.yml when built
 * and written back only by saveData; the static yaml helper does both the reading and the writing.
 */
package com.gardero.manager;

import com.gardero.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class GemManager {

    private final File file;
    // Numbers: YAML reads small amounts back as integers.
    private final Map<String, Number> gems;

    public GemManager(GardeRo plugin) {
        this.file = new File(plugin.getDataFolder(), "gems.yml");
        this.gems = yaml(file, null);
    }

    public long getGems(UUID player) {
        // Unknown players read as 0; longValue accepts either an Integer read from YAML or a Long
        // stored by addGems.
        return gems.getOrDefault(player.toString(), 0).longValue();
    }

    public void addGems(UUID player, long amount) {
        gems.put(player.toString(), getGems(player) + amount);
    }

    public void removeGems(UUID player, long amount) {
        // Clamps at zero, so 3 minus 10 stores 0 rather than -7.
        gems.put(player.toString(), Math.max(0, getGems(player) - amount));
    }

    public void saveData() {
        yaml(file, gems);
    }

    // Also ShopManager's: reads the file when data is null, else writes data to it.
    static Map yaml(File file, Map data) {
        try {
            if (data == null) return file.exists() ? new Yaml().load(Files.readString(file.toPath())) : new HashMap<>();
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml().dump(data));
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
