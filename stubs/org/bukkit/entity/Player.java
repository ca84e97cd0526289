// Stand-in for Bukkit's Player on an offline server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

  private final String name;

  public Player(String name) {
    super(false);
    this.name = name;
  }

  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

  /**
   * Prints to standard output, prefixed with the name in brackets.
   */
  @Override
  public void sendMessage(String message) { super.sendMessage("[" + name + "] " + message); }
}
