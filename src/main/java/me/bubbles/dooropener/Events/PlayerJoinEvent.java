package me.bubbles.dooropener.Events;

import me.bubbles.dooropener.Files.playerdata;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * A player who joins with no entry in playerdata.yml gets one, off, saved at once. An existing entry is kept.
 */
public class PlayerJoinEvent implements Listener {

    @EventHandler
    public void PlayerJoinEvent(org.bukkit.event.player.PlayerJoinEvent e) {
        String uuid = e.getPlayer().getUniqueId().toString();

        if (!playerdata.get().contains(uuid)) {
            playerdata.get().set(uuid, false);
            playerdata.save();
        }
    }
}
