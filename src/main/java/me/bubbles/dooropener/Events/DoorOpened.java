/*
 * When a player whose toggle is on right-clicks a wooden door, the four blocks beside it along x
 * and z on the same level are checked. Each that is also a listed door is brought into the state
 * the clicked door is moving to. The toggle flags come from playerdata, keyed by UUID string.
 */
package me.bubbles.dooropener.Events;

import java.util.ArrayList;

import me.bubbles.dooropener.Files.playerdata;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Door;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class DoorOpened implements Listener {

    /**
     * Runs for every interaction; the toggle check comes first, so players without the flag skip
     * the rest.
     */
    @EventHandler
    @Deprecated
    public void DoorOpened(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        // Check if the Player has Double-Doors on
        if (playerdata.get().getBoolean(p.getUniqueId().toString())) {

            // Arraylist of all doors that this effects
            ArrayList<Material> doorList = new ArrayList<>();
            // Rebuilt on each event; only these wooden doors are listed, so iron doors neither
            // trigger the handler nor follow a click.
            doorList.add(Material.OAK_DOOR);
            doorList.add(Material.ACACIA_DOOR);
            doorList.add(Material.BIRCH_DOOR);
            doorList.add(Material.CRIMSON_DOOR);
            doorList.add(Material.DARK_OAK_DOOR);
            doorList.add(Material.JUNGLE_DOOR);
            doorList.add(Material.WARPED_DOOR);
            doorList.add(Material.SPRUCE_DOOR);

            // Checks if the Action was an uncancelled right click and it was actually a door
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK && !e.isCancelled() && doorList.contains(e.getClickedBlock().getType())) {

                // Get's the door that was originally clicked
                // The event fires before the door toggles, so isOpen() here is the state the
                // clicked door is leaving.
                Door door = (Door) e.getClickedBlock().getState().getBlockData();
                // getLocation gives a new Location each call, so the four copies can be shifted
                // independently.
                Location posX = e.getClickedBlock().getLocation();
                Location negX = e.getClickedBlock().getLocation();
                Location negZ = e.getClickedBlock().getLocation();
                Location posZ = e.getClickedBlock().getLocation();

                // Sets the direction of each location specified to test if more doors are there
                posX.setX(posX.getX()+1);
                negX.setX(negX.getX()-1);
                posZ.setZ(posZ.getZ()+1);
                negZ.setZ(negZ.getZ()-1);

                // Brings each neighbouring door into the clicked door's new state
                if (doorList.contains(posX.getBlock().getType())) {
                    // Changing secDoor alone leaves the world untouched; setBlockData on the block
                    // writes it back.
                    Block b = posX.getBlock();
                    Door secDoor = (Door) posX.getBlock().getState().getBlockData();
                    // Example: the clicked door is closed and about to open, so a closed neighbour
                    // gets setOpen(true) and an open one is left as it is. If the clicked door is
                    // open, only open neighbours are closed.
                    if (door.isOpen() && secDoor.isOpen()) {
                        secDoor.setOpen(false);
                        b.setBlockData(secDoor);
                    } else if (!door.isOpen() && !secDoor.isOpen()) {
                        secDoor.setOpen(true);
                        b.setBlockData(secDoor);
                    }
                }

                // Same rule for the block one step toward negative x.
                if (doorList.contains(negX.getBlock().getType())) {
                    Block b = negX.getBlock();
                    Door secDoor = (Door) negX.getBlock().getState().getBlockData();
                    if (door.isOpen() && secDoor.isOpen()) {
                        secDoor.setOpen(false);
                        b.setBlockData(secDoor);
                    } else if (!door.isOpen() && !secDoor.isOpen()) {
                        secDoor.setOpen(true);
                        b.setBlockData(secDoor);
                    }
                }

                // Same rule toward positive z.
                if (doorList.contains(posZ.getBlock().getType())) {
                    Block b = posZ.getBlock();
                    Door secDoor = (Door) posZ.getBlock().getState().getBlockData();
                    if (door.isOpen() && secDoor.isOpen()) {
                        secDoor.setOpen(false);
                        b.setBlockData(secDoor);
                    } else if (!door.isOpen() && !secDoor.isOpen()) {
                        secDoor.setOpen(true);
                        b.setBlockData(secDoor);
                    }
                }

                // Same rule toward negative z.
                if (doorList.contains(negZ.getBlock().getType())) {
                    Block b = negZ.getBlock();
                    Door secDoor = (Door) negZ.getBlock().getState().getBlockData();
                    if (door.isOpen() && secDoor.isOpen()) {
                        secDoor.setOpen(false);
                        b.setBlockData(secDoor);
                    } else if (!door.isOpen() && !secDoor.isOpen()) {
                        secDoor.setOpen(true);
                        b.setBlockData(secDoor);
                    }
                }
            }
        }
    }
}
