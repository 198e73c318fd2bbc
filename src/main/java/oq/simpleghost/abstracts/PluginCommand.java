/*
 * Base type for chat commands: subclasses fill in name, usage, argument count and aliases in their
 * constructors, and SimpleGhost.onCommand matches against name and aliases before calling execute.
 */
package oq.simpleghost.abstracts;

import java.util.Set;

import oq.simpleghost.SimpleGhost;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class PluginCommand {
	public String name;
	public SimpleGhost pl;
	public String usage;
	public int correctArgs;
	public Set<String> aliases;
	
	public PluginCommand(SimpleGhost pl) {
		this.pl = pl;
	}

	public abstract void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);
	public boolean isArgsNumberCorrect(int testedArgsNumb, CommandSender sender) {
		// Only an exact count passes; for correctArgs 1, both 0 and 2 arguments fail.
		if(correctArgs == testedArgsNumb) {
			return true;
		} else {
			return false;
		}
	}
	public void sendUsage(CommandSender target) {
		target.sendMessage(pl.utils.format(pl.msgConfig.getString("usage").replace("{usage}", usage)));
	}
}
