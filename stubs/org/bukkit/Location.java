// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

  private double x, y, z;

  public Location(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() { return x; }
  public void setX(double x) { this.x = x; }
  public double getZ() { return z; }
  public void setZ(double z) { this.z = z; }
  /**
   * Truncates, where Bukkit floors negative coordinates.
   */
  public Block getBlock() { return Bukkit.getServer().getBlockAt((int) x, (int) y, (int) z); }
}
