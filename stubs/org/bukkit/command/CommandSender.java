// Stand-in for Bukkit's CommandSender: an op has every permission.
package org.bukkit.command;

public class CommandSender {

  private boolean op;

  public CommandSender(boolean op) { this.op = op; }

  public void sendMessage(String message) { System.out.println(message); }
  public boolean hasPermission(String name) { return op; }
  public void setOp(boolean value) { op = value; }
}
