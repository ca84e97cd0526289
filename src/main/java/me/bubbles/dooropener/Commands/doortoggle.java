/*
 * Flips a player's toggle flag, stored under their UUID string in the shared playerdata YAML, and
 * saves the file at once. The player then gets the configured on or off message.
 */
package me.bubbles.dooropener.Commands;

import me.bubbles.dooropener.DoorOpener;
import me.bubbles.dooropener.Files.playerdata;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class doortoggle implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Console and other non-player senders change nothing, yet true is still returned, so
        // Bukkit never shows a usage message.
        if (sender instanceof Player) {
            // Get's the player
            Player p = (Player) sender;

            // Checks if player has toggle on or off
            if (playerdata.get().getBoolean(p.getUniqueId().toString())) {
                // A missing key reads as false, so a player's first use stores true and sends
                // onmsg.
                playerdata.get().set(p.getUniqueId().toString(), false);
                // Saving after every flip keeps playerdata.yml current, which the reread in
                // dreload relies on.
                playerdata.save();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', DoorOpener.getInstance().getConfig().getString("offmsg")));
            } else {
                playerdata.get().set(p.getUniqueId().toString(), true);
                playerdata.save();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', DoorOpener.getInstance().getConfig().getString("onmsg")));
            }
        }
        return true;
    }
}
