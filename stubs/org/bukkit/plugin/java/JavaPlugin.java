// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

  private String name;
  private File dataFolder;
  private final Map<String, Command> commands = new HashMap<>();
  private FileConfiguration config;

  public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
    Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
    plugin.name = (String) description.get("name");
    plugin.dataFolder = new File(pluginsFolder, plugin.name);
    for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
      // No default executor here; Bukkit's command falls back to the plug-in itself.
      plugin.commands.put((String) command, new Command());
    }
    return plugin;
  }

  public void onEnable() { }
  public void onDisable() { }
  public Server getServer() { return Bukkit.getServer(); }
  public String getName() { return name; }
  public File getDataFolder() { return dataFolder; }
  public Command getCommand(String name) { return commands.get(name); }

  /** config.yml in the data folder, with the plug-in's own as its defaults. */
  public FileConfiguration getConfig() {
    if (config == null) {
      config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
      // No null check: without a bundled config.yml this fails, where Bukkit skips the defaults.
      config.addDefaults(new Yaml().load(getResource("config.yml")));
    }
    return config;
  }

  public void reloadConfig() {
    config = null;
    getConfig();
  }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (!file.exists()) {
      dataFolder.mkdirs();
      try {
        Files.copy(getResource("config.yml"), file.toPath());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public InputStream getResource(String filename) { return getClass().getResourceAsStream("/" + filename); }
}
