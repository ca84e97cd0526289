/*
 * Entry point that readies config.yml and playerdata.yml on enable, stores itself in the static
 * instance, then registers the door and join listeners and the two command executors. Other
 * classes reach the config through getInstance, which returns null until onEnable has set it.
 */
package me.bubbles.dooropener;

import me.bubbles.dooropener.Commands.doortoggle;
import me.bubbles.dooropener.Commands.dreload;
import me.bubbles.dooropener.Events.DoorOpened;
import me.bubbles.dooropener.Events.PlayerJoinEvent;
import me.bubbles.dooropener.Files.playerdata;

import org.bukkit.plugin.java.JavaPlugin;

public final class DoorOpener extends JavaPlugin {

    private static DoorOpener instance;

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();
        // setup must come before get and save, since it sets the file and loads the configuration
        // they use.
        playerdata.setup();
        playerdata.get().options().copyDefaults(true);
        playerdata.save();
        instance = this;

        getServer().getPluginManager().registerEvents(new DoorOpened(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinEvent(), this);

        getCommand("doortoggle").setExecutor(new doortoggle());
        getCommand("dreload").setExecutor(new dreload());
    }

    @Override
    public void onDisable() {
    }

    public static DoorOpener getInstance() {
        return instance;
    }
}
