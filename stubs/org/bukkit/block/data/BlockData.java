// Stand-in for Bukkit's BlockData.
package org.bukkit.block.data;

import org.bukkit.Material;

/**
 * A class here; Bukkit's is an interface.
 */
public class BlockData {

  private final Material material;

  public BlockData(Material material) { this.material = material; }
  public Material getMaterial() { return material; }
}
