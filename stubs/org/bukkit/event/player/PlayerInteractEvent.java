// Stand-in for Bukkit's PlayerInteractEvent: no block for a click on air.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {

  private final Player player;
  private final Action action;
  private final Block clickedBlock;
  /**
   * A plain flag; Bukkit's cancellation sets the block and item use results instead.
   */
  private boolean cancelled;

  public PlayerInteractEvent(Player player, Action action, Block clickedBlock) {
    this.player = player;
    this.action = action;
    this.clickedBlock = clickedBlock;
  }

  public Player getPlayer() { return player; }
  public Action getAction() { return action; }
  public Block getClickedBlock() { return clickedBlock; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }
}
