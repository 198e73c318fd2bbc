// Stand-in for the game server that loads the plug-in, which is not rebuilt here: it starts the plug-in
// from plugin.yml and runs console lines against it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final File pluginsFolder;
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;
	/**
	 * The console holds every permission.
	 */
	public final CommandSender console = new CommandSender("CONSOLE", null);

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	/**
	 * Reads plugin.yml from the classpath, creates its main class, gives it its data folder and enables it.
	 */
	public JavaPlugin enablePlugin() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Runs one console line: "join NAME [PERMISSION ...]", "NAME: /COMMAND [ARGS ...]" or "COMMAND [ARGS ...]".
	 */
	public void handle(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = console;
		if (words[0].equals("join")) {
			Player player = new Player(words[1], new HashSet<String>(Arrays.asList(words).subList(2, words.length)));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		} else if (words[0].endsWith(":")) {
			sender = players.get(words[0].substring(0, words[0].length() - 1));
			if (sender == null) {
				System.out.println("No player online as " + words[0]);
				return;
			}
			words = Arrays.copyOfRange(words, 1, words.length);
			words[0] = words[0].replaceFirst("^/", "");
		}
		for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
			List<?> aliases = (List<?>) entry.getValue().get("aliases");
			if (entry.getKey().equalsIgnoreCase(words[0]) || aliases != null && aliases.contains(words[0].toLowerCase())) {
				if (!plugin.onCommand(sender, new Command(entry.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage((String) entry.getValue().get("usage"));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Server");
	}

	/**
	 * The online player of that name, else an offline one.
	 */
	public OfflinePlayer getOfflinePlayer(final String name) {
		if (players.containsKey(name)) {
			return players.get(name);
		}
		return new OfflinePlayer() {
			@Override
			public boolean isOnline() {
				return false;
			}

			@Override
			public String getName() {
				return name;
			}
		};
	}

	/**
	 * Starts the plug-in with its data folder under ./plugins, then runs standard input's lines until "stop".
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.enablePlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				server.handle(line);
			}
		}
	}
}
