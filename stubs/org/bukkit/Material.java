// Stand-in for Bukkit's Material.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Door;

public enum Material {
  /**
   * Only ten of Bukkit's materials.
   */
  AIR, IRON_DOOR, OAK_DOOR, ACACIA_DOOR, BIRCH_DOOR, CRIMSON_DOOR, DARK_OAK_DOOR, JUNGLE_DOOR, WARPED_DOOR, SPRUCE_DOOR;

  public BlockData createBlockData() { return name().endsWith("_DOOR") ? new Door(this) : new BlockData(this); }
}
