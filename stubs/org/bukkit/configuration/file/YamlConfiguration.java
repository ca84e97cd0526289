// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader reader = new FileReader(file)) {
      // Bad YAML throws here; Bukkit logs it and returns empty.
      Map<?, ?> values = new Yaml().load(reader);
      if (values != null) {
        values.forEach((key, value) -> config.set(String.valueOf(key), value));
      }
    } catch (IOException e) { // absent: empty
    }
    return config;
  }
}
