/*
 * Each test builds a fresh stub server over a temporary plugins folder, enables the plug-in from
 * plugin.yml and feeds it console lines. The assertions then read back potion effects, the
 * messages each sender recorded, files in the plug-in's data folder and the main scoreboard.
 * Because start replaces both the server and the plug-in, calling it twice over the same folder
 * models a restart. Expected texts are rebuilt through the plug-in's own formatter and
 * messages.yml, so the assertions do not depend on the shipped wording.
 */
package oq.simpleghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in as org.bukkit.Server does and drives it with the console lines a user types.
 */
public class SimpleGhostTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;
	private SimpleGhost pl;

	private void start(String... lines) throws Exception {
		// Constructing a Server makes it the global that Bukkit's static methods answer through,
		// so the helpers below always reach the newest server.
		server = new Server(plugins.getRoot());
		pl = (SimpleGhost) server.enablePlugin();
		run(lines);
	}

	private void run(String... lines) throws Exception {
		for (String line : lines) {
			server.handle(line);
		}
	}

	private Player player(String name) {
		// The cast holds only for a name that joined; any other name yields an anonymous
		// OfflinePlayer and a ClassCastException.
		return (Player) Bukkit.getOfflinePlayer(name);
	}

	private boolean isGhost(String name) {
		// Ghost state is judged only by the invisibility effect.
		return player(name).hasPotionEffect(PotionEffectType.INVISIBILITY);
	}

	private String last(CommandSender sender) {
		// Throws when the sender has received no message yet.
		return sender.messages.get(sender.messages.size() - 1);
	}

	/**
	 * The message of that key as a sender gets it, with {name} and {usage} filled.
	 */
	private String msg(String key, String value) {
		// Both placeholders get the same value; callers pass "" for keys that use neither.
		return pl.utils.format(pl.msgConfig.getString(key).replace("{name}", value).replace("{usage}", value));
	}

	private File data(String name) {
		return new File(plugins.getRoot(), "SimpleGhost/" + name);
	}

	private Scoreboard board() {
		return Bukkit.getServer().getScoreboardManager().getMainScoreboard();
	}

	@Test
	public void startCopiesResourcesAndKeepsEditedOnes() throws Exception {
		start();
		assertTrue(data("config.yml").exists() && data("messages.yml").exists());
		// The restart below must keep this edited file, so the added key still reads back.
		Files.write(data("messages.yml").toPath(), "added: edited\n".getBytes());
		start();
		assertEquals("edited", pl.msgConfig.getString("added"));
	}

	@Test
	public void ghostTogglesOwnInvisibility() throws Exception {
		start("join Alice simpleghost.ghost", "Alice: /ghost");
		assertTrue(isGhost("Alice"));
		assertEquals(msg("selfghoston", ""), last(player("Alice")));
		run("Alice: /ghost");
		assertFalse(isGhost("Alice"));
		assertEquals(msg("selfghostoff", ""), last(player("Alice")));
	}

	@Test
	public void ghostChecksArgumentsThenPermissionThenPlayer() throws Exception {
		// Alice gives an argument and gets only the usage text. Bob gets the usage text first,
		// then the refusal, which shows arguments are checked before permission. The bare console
		// line gets the players-only text.
		start("join Alice simpleghost.ghost", "join Bob", "Alice: /ghost now", "Bob: /ghost now", "Bob: /ghost", "ghost");
		assertFalse(isGhost("Alice"));
		assertEquals(Arrays.asList(msg("usage", "/ghost")), player("Alice").messages);
		assertEquals(Arrays.asList(msg("usage", "/ghost"), msg("nopermissions", "")), player("Bob").messages);
		// This text is a fixed string in the plug-in, not a key from messages.yml.
		assertEquals(pl.utils.format("Only players can use this command!"), last(server.console));
	}

	@Test
	public void ghostAddMakesOnlinePlayerInvisible() throws Exception {
		start("join Bob", "ghostadd Bob");
		assertTrue(isGhost("Bob"));
		assertEquals(msg("added", "Bob"), last(server.console));
	}

	@Test
	public void ghostAddTakesAliasAndRefusesBadOrOfflineNames() throws Exception {
		// "a-b" fails the username check, Nobody is not online, and the alias gadd reaches the
		// same command.
		start("join Bob", "ghostadd a-b", "ghostadd Nobody", "gadd Bob");
		assertEquals(Arrays.asList(msg("notusername", ""), msg("badtarget", ""), msg("added", "Bob")), server.console.messages);
		assertTrue(isGhost("Bob"));
	}

	@Test
	public void ghostRemoveMakesPlayerVisible() throws Exception {
		start("join Bob", "ghostadd Bob", "ghostremove Bob");
		assertFalse(isGhost("Bob"));
		assertEquals(msg("removed", "Bob"), last(server.console));
	}

	@Test
	public void ghostReloadRereadsFilesAndNeedsAdmin() throws Exception {
		start("join Bob");
		String badtarget = pl.msgConfig.getString("badtarget");
		// A messageformat of just '{message}' makes format return the text unwrapped, so the
		// console receives exactly "gone".
		Files.write(data("messages.yml").toPath(), "messageformat: '{message}'\nbadtarget: gone\n".getBytes());
		Files.write(data("config.yml").toPath(), "negateformat: '##'\n".getBytes());
		run("ghostreload", "ghostadd Nobody");
		assertEquals("gone", last(server.console));
		assertEquals("x", pl.utils.format("##x"));
		// With messages.yml deleted, the reload must fall back to the bundled text that was saved
		// above.
		Files.delete(data("messages.yml").toPath());
		// The console holds every permission, so only Bob's reload is refused.
		run("ghostreload", "Bob: /ghostreload");
		assertEquals(badtarget, pl.msgConfig.getString("badtarget"));
		assertEquals(msg("nopermissions", ""), last(player("Bob")));
	}

	@Test
	public void joinPutsEveryPlayerOnOneGhostTeam() throws Exception {
		start("join Alice", "join Bob");
		Team team = board().getTeam("ghostTeam");
		assertTrue(team.canSeeFriendlyInvisibles());
		assertTrue(team.hasPlayer(player("Alice")) && team.hasPlayer(player("Bob")));
	}

	@Test
	public void joinUsesGhostTeamAlreadyOnScoreboard() throws Exception {
		server = new Server(plugins.getRoot());
		// The stub throws on a second team of the same name, so the join handler must reuse this
		// one.
		Team team = board().registerNewTeam("ghostTeam");
		server.enablePlugin();
		server.handle("join Alice");
		assertTrue(team.hasPlayer(player("Alice")));
	}

	@Test
	public void formatSkipsWrapperAfterNegatePrefixAndTranslatesColours() throws Exception {
		start();
		// The default "!!" prefix drops the message wrapper, and &a becomes the section-sign
		// colour code.
		assertEquals("\u00a7aHi", pl.utils.format("!!&aHi"));
		assertEquals(pl.msgConfig.getString("messageformat").replace("{message}", "Hi").replace('&', '\u00a7'), pl.utils.format("Hi"));
	}

	@Test
	public void fileManagerSavesDataAndReadsMissingAsEmpty() throws Exception {
		start();
		// A file that does not exist reads as an empty configuration, not an error.
		FileConfiguration data = pl.fileManager.getData("missing");
		assertNull(data.getString("key"));
		data.set("key", "value");
		pl.fileManager.saveData("saved", data);
		assertEquals("value", pl.fileManager.getData("saved").getString("key"));
	}
}
