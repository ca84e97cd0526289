// Stand-in for Bukkit's FileConfiguration: flat keys, saved as YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

  private final Map<String, Object> values = new LinkedHashMap<>();
  private final Map<String, Object> defaults = new LinkedHashMap<>();
  private boolean copyDefaults;

  public FileConfiguration options() { return this; }
  public boolean copyDefaults() { return copyDefaults; }
  public void copyDefaults(boolean value) { copyDefaults = value; }
  public void addDefaults(Map<String, Object> values) { defaults.putAll(values); }
  public boolean contains(String path) { return get(path) != null; }

  /**
   * Keys are flat: a dotted key is not split into sections as in Bukkit.
   */
  public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
  /**
   * Casts, so a non-string value throws, where Bukkit returns its toString.
   */
  public String getString(String path) { return (String) get(path); }
  public void set(String path, Object value) { values.put(path, value); }

  public void save(File file) throws IOException {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = new FileWriter(file)) {
      new Yaml(options).dump(values, writer);
    }
  }
}
