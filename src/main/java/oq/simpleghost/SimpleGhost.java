/*
 * Plugin entry point that, on enable, registers the join listener, loads config.yml and
 * messages.yml, builds the four command handlers and looks up the ghost team on the main
 * scoreboard. Handlers and helpers hold this instance and read its shared msgConfig, utils and
 * gTeam fields, so onEnable must finish before any command or join event uses them. onCommand
 * routes each command to the first handler whose name or alias matches.
 */
package oq.simpleghost;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import oq.simpleghost.abstracts.PluginCommand;
import oq.simpleghost.commands.Ghost;
import oq.simpleghost.commands.GhostAdd;
import oq.simpleghost.commands.GhostReload;
import oq.simpleghost.commands.GhostRemove;
import oq.simpleghost.managers.EventManager;
import oq.simpleghost.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class SimpleGhost extends JavaPlugin {
	public final String version = "1.0";
	public ArrayList<PluginCommand> commandList = new ArrayList<PluginCommand>();
	public FileManager fileManager = new FileManager(this);
	public Team gTeam;
	public Utils utils = new Utils(this);
	/**
	 * Set in onEnable and replaced on reload by GhostReload; stays null if loading messages
	 * throws.
	 */
	public FileConfiguration msgConfig;

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new EventManager(this), this);
		this.saveDefaultConfig();
		this.getConfig().options().copyDefaults(true);
		try {
			fileManager.init("messages");
			msgConfig = fileManager.getData("messages");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Registers commands
		commandList.add(new GhostReload(this));
		commandList.add(new GhostAdd(this));
		commandList.add(new GhostRemove(this));
		commandList.add(new Ghost(this));
		
		// Sorts handlers alphabetically by name (ghost, ghostadd, ghostreload, ghostremove), which
		// fixes the order onCommand tries them in.
		Collections.sort(commandList, new Comparator<PluginCommand>() {
		    @Override
		    public int compare(final PluginCommand object1, final PluginCommand object2) {
		        return object1.name.compareTo(object2.name);
		    }
		});

		Scoreboard board = Bukkit.getServer().getScoreboardManager().getMainScoreboard();
		// Null when the main scoreboard has no team called ghostTeam; EventManager then creates it
		// on the next player join.
		gTeam = board.getTeam("ghostTeam");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		String sentCmd = cmd.getName().toLowerCase();
		for (PluginCommand currentCmd : commandList) {
			if (sentCmd.equals(currentCmd.name) || currentCmd.aliases.contains(sentCmd)) {
				currentCmd.execute(sender, cmd, commandLabel, args);
				return true;
			}
		}
		// Returning false makes Bukkit report the command's usage from the plugin description.
		return false;
	}

}
