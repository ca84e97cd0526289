/*
 * Holds one shared YAML configuration mapping player UUID strings to the toggle flag, backed by
 * playerdata.yml in the plugin's data folder. setup must run first to set the file and load it;
 * get, save and reload all use those static fields.
 */
package me.bubbles.dooropener.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class playerdata {

    private static File file;
    private static FileConfiguration playerdata;

    public static void setup() {
        file = new File(Bukkit.getServer().getPluginManager().getPlugin("DoorOpener").getDataFolder(), "playerdata.yml");

        if (!file.exists()) {
            try {
                // An IO failure is only printed, and setup goes on to load the configuration
                // anyway.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        playerdata = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return playerdata;
    }

    public static void save() {
        try {
            playerdata.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void reload() {
        // A new object replaces the old, so unsaved in-memory changes are dropped.
        playerdata = YamlConfiguration.loadConfiguration(file);
    }
}
