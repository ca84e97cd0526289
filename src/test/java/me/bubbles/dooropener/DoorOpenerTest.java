/*
 * Runs the plug-in inside the Server class: each test gets a fresh temporary folder, loads the
 * plug-in there, joins Alex, then checks captured standard output and the files under
 * plugins/DoorOpener. output() reads and clears the captured text, so each assertion sees only
 * what was printed since the previous call. The door tests read seven fixed blocks around the
 * origin as a string of open flags.
 */
package me.bubbles.dooropener;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import me.bubbles.dooropener.Files.playerdata;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Door;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class DoorOpenerTest {

  @TempDir
  File folder;
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;
  Player alex;

  @BeforeEach
  void start() throws Exception {
    // Replaces System.out for the whole JVM, so every sendMessage println lands in out; autoflush
    // makes each line visible at once.
    System.setOut(new PrintStream(out, true, "UTF-8"));
    // The constructor sets Bukkit.server, so it must run before load enables the plug-in against
    // folder.
    server = new Server(folder);
    server.load();
    // Joining fires the join event, and joinAddsAnOffEntryAndKeepsAnExistingOne expects it to have
    // left Alex an off entry.
    alex = server.join("Alex");
  }

  String output() throws Exception {
    String text = out.toString("UTF-8");
    out.reset();
    return text;
  }

  Path file(String name) {
    return folder.toPath().resolve("plugins/DoorOpener/" + name);
  }

  boolean saved(boolean on) throws IOException {
    // A plain substring check such as "<uuid>: true"; the UUID is the same on every run because
    // Player derives it from the name.
    return new String(Files.readAllBytes(file("playerdata.yml"))).contains(alex.getUniqueId() + ": " + on);
  }

  @Test
  void startWritesConfigAndPlayerdata() throws Exception {
    String config = new String(Files.readAllBytes(file("config.yml")));
    // (?s) lets .* cross newlines, so the four keys must appear in this order, with %node%
    // somewhere after noperm.
    assertTrue(config.matches("(?s)onmsg: .*offmsg: .*reloadmsg: .*noperm: .*%node%.*"));
    assertTrue(Files.exists(file("playerdata.yml")));
  }

  @Test
  void doortoggleTurnsOnThenOffForPlayersOnly() throws Exception {
    server.dispatchCommand(alex, "/doortoggle");
    assertTrue(output().startsWith("[Alex] \u00a7a"));
    assertTrue(saved(true));
    server.dispatchCommand(alex, "/doortoggle");
    assertTrue(output().startsWith("[Alex] \u00a7c"));
    assertTrue(saved(false));
    // A non-player sender, even an op, must get no message and leave the saved entry unchanged.
    server.dispatchCommand(new CommandSender(true), "/doortoggle");
    assertEquals("", output());
    assertTrue(saved(false));
  }

  @Test
  void joinAddsAnOffEntryAndKeepsAnExistingOne() throws Exception {
    assertTrue(saved(false));
    server.dispatchCommand(alex, "/doortoggle");
    // A second join must keep the true written by the toggle.
    server.join("Alex");
    assertTrue(saved(true));
  }

  @Test
  void dreloadReloadsForOpsAndTheConsoleOnly() throws Exception {
    // Both files are rewritten on disk, so only a reload can make the plug-in see them.
    Files.write(file("config.yml"), "reloadmsg: '&bNew'\nnoperm: '&cNo %node%'\n".getBytes());
    Files.write(file("playerdata.yml"), (alex.getUniqueId() + ": true\n").getBytes());
    // Bea never joined; getPlayer creates her as a non-op, so she lacks the permission.
    server.dispatchCommand(server.getPlayer("Bea"), "/dreload");
    assertEquals("[Bea] \u00a7cYou need doortoggle.reload.\n", output());
    alex.setOp(true);
    server.dispatchCommand(alex, "/dreload");
    assertEquals("[Alex] \u00a7bNew\n", output());
    // The reload must also reread playerdata.yml to see the true written above.
    assertTrue(playerdata.get().getBoolean(alex.getUniqueId().toString()));
    Files.delete(file("config.yml"));
    // Console messages print with no prefix, so empty output means none was sent; the reload must
    // still recreate config.yml.
    server.dispatchCommand(new CommandSender(true), "/dreload");
    assertEquals("", output());
    assertTrue(Files.exists(file("config.yml")));
  }

  /** The clicked door, +X, -X, +Z, -Z, diagonal, above. */
  Block at(int i) {
    // Index 5 is diagonal and 6 is above, so the expected strings keep them closed.
    int[][] places = {{0, 0, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {1, 0, 1}, {0, 1, 0}};
    return server.getBlockAt(places[i][0], places[i][1], places[i][2]);
  }

  String open() {
    String open = "";
    for (int i = 0; i < 7; i++) {
      // The cast needs a door at every index before open() is called.
      open += ((Door) at(i).getBlockData()).isOpen() ? 1 : 0;
    }
    return open;
  }

  @Test
  void neighbouringWoodenDoorsSwingWithTheClickedOne() {
    server.dispatchCommand(alex, "/doortoggle");
    Material[] types = {OAK_DOOR, ACACIA_DOOR, BIRCH_DOOR, SPRUCE_DOOR, WARPED_DOOR, OAK_DOOR, OAK_DOOR};
    for (int i = 0; i < 7; i++) {
      at(i).setBlockData(types[i].createBlockData());
    }
    server.click(alex, at(0));
    // click swings the clicked door, and the plug-in must open the four side neighbours.
    assertEquals("1111100", open());
    // Off
    server.dispatchCommand(alex, "/doortoggle");
    server.click(alex, at(0));
    // With the mode off only the clicked door swings back, so the neighbours stay open.
    assertEquals("0111100", open());
    // On: open doors stay open, iron is left alone
    server.dispatchCommand(alex, "/doortoggle");
    at(2).setBlockData(IRON_DOOR.createBlockData());
    server.click(alex, at(0));
    assertEquals("1101100", open());
    // A second click closes the clicked door and its wooden neighbours, giving all zeros.
    server.click(alex, at(0));
    assertEquals("0000000", open());
    // Cancelled
    PlayerInteractEvent click = new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, at(0));
    click.setCancelled(true);
    // Only callEvent runs, so no door swings from click; the listener must leave a cancelled event
    // alone.
    server.callEvent(click);
    assertEquals("0000000", open());
    // A click on air passes a null block; the test only requires that nothing throws.
    server.click(alex, null);
  }
}
