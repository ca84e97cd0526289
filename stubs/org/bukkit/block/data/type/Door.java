// Stand-in for Bukkit's Door: one block high.
package org.bukkit.block.data.type;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Door extends BlockData {

  private boolean open;

  public Door(Material material) { super(material); }
  public boolean isOpen() { return open; }
  public void setOpen(boolean open) { this.open = open; }
}
