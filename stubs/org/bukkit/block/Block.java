// Stand-in for Bukkit's Block, AIR until set.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Door;

public class Block {

  private final int x, y, z;
  private Material type = Material.AIR;
  private boolean open;

  public Block(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Material getType() { return type; }
  public Location getLocation() { return new Location(x, y, z); }
  /**
   * Returns the block itself, not a BlockState snapshot as in Bukkit.
   */
  public Block getState() { return this; }

  /** A copy; only setBlockData changes the block. */
  public BlockData getBlockData() {
    BlockData data = type.createBlockData();
    if (data instanceof Door) {
      ((Door) data).setOpen(open);
    }
    return data;
  }

  public void setBlockData(BlockData data) {
    type = data.getMaterial();
    open = data instanceof Door && ((Door) data).isOpen();
  }
}
