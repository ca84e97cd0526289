// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public final class ChatColor {

  /** The given char before a colour or format code becomes the section sign. */
  public static String translateAlternateColorCodes(char altColorChar, String text) {
    return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
  }
}
