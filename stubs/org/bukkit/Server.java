// Stand-in for a Minecraft server and its plug-in manager, with a small world and a console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Door;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

  private final File folder;
  private final List<Listener> listeners = new ArrayList<>();
  private final Map<List<Integer>, Block> world = new HashMap<>();
  private final Map<String, Player> players = new HashMap<>();
  private JavaPlugin plugin;

  public Server(File folder) {
    this.folder = folder;
    Bukkit.server = this;
  }

  public void load() throws ReflectiveOperationException {
    plugin = JavaPlugin.load(new File(folder, "plugins"));
    plugin.onEnable();
  }

  public void stop() { plugin.onDisable(); }
  public Server getPluginManager() { return this; }
  public JavaPlugin getPlugin(String name) { return plugin.getName().equals(name) ? plugin : null; }
  /**
   * The plug-in argument is ignored.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  public void callEvent(Object event) {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        // Handlers run in registration order, with no priorities.
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          try {
            method.invoke(listener, event);
          } catch (ReflectiveOperationException e) {
            // A handler's exception propagates, where Bukkit logs it and goes on.
            throw new IllegalStateException(e.getCause());
          }
        }
      }
    }
  }

  /**
   * Creates a player for any unknown name, where Bukkit's getPlayer gives null for one not online.
   */
  public Player getPlayer(String name) { return players.computeIfAbsent(name, Player::new); }

  public Player join(String name) {
    Player player = getPlayer(name);
    callEvent(new PlayerJoinEvent(player));
    return player;
  }

  public Block getBlockAt(int x, int y, int z) { return world.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(x, y, z)); }

  public void dispatchCommand(CommandSender sender, String line) {
    // Drops the first character; Bukkit's dispatchCommand takes the line without a slash.
    String[] words = line.substring(1).split(" ");
    plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  /** A right-click, on air when block is null. A wooden door then swings. */
  public void click(Player player, Block block) {
    callEvent(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block));
    BlockData data = block == null ? null : block.getBlockData();
    // The door swings even if a handler cancelled the event, unlike the game.
    if (data instanceof Door && data.getMaterial() != Material.IRON_DOOR) {
      Door door = (Door) data;
      door.setOpen(!door.isOpen());
      block.setBlockData(door);
    }
  }

  private Block block(String[] words, int from) {
    return getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("."));
    server.load();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
      String[] words = line.split(" ");
      try {
        if (line.contains("/")) {
          server.dispatchCommand(line.startsWith("/") ? new CommandSender(true) : server.getPlayer(words[0]), line.substring(line.indexOf('/')));
        } else if (words[0].equals("join")) {
          server.join(words[1]);
        } else if (words[0].equals("op")) {
          server.getPlayer(words[1]).setOp(true);
        } else if (words[0].equals("set")) {
          server.block(words, 1).setBlockData(Material.valueOf(words[4].toUpperCase()).createBlockData());
        } else if (words[0].equals("click")) {
          server.click(server.getPlayer(words[1]), words.length > 2 ? server.block(words, 2) : null);
        } else if (words[0].equals("look")) {
          BlockData data = server.block(words, 1).getBlockData();
          System.out.println(data.getMaterial() + (data instanceof Door ? ((Door) data).isOpen() ? " open" : " closed" : ""));
        }
      } catch (RuntimeException e) {
        System.out.println(e);
      }
    }
    server.stop();
  }
}
