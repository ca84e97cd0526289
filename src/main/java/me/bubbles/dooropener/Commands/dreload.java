/*
 * Rereads config.yml and playerdata.yml from disk through reloadAll. A player needs the
 * doortoggle.reload permission and is told the outcome with configured messages. Any non-player
 * sender reloads with no check and no reply.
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

public class dreload implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("doortoggle.reload")) {
                reloadAll();
                // The text is read after reloadConfig, so an edited reloadmsg shows on this same
                // reload.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', DoorOpener.getInstance().getConfig().getString("reloadmsg")));
            } else {
                // %node% in the noperm text is replaced by the permission name, so one message can
                // serve any node.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', DoorOpener.getInstance().getConfig().getString("noperm").replace("%node%", "doortoggle.reload")));
            }
        } else {
            // Console and command blocks skip the permission check and get no message.
            reloadAll();
        }
        return true;
    }

    /**
     * saveDefaultConfig only writes config.yml when it is absent; config.yml is then re-read. playerdata
     * is re-read from disk, which is current because every toggle saves.
     */
    private void reloadAll() {
        DoorOpener.getInstance().getConfig().options().copyDefaults();
        DoorOpener.getInstance().saveDefaultConfig();
        DoorOpener.getInstance().reloadConfig();
        playerdata.reload();
    }
}
