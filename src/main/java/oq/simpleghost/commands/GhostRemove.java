/*
 * Takes invisibility away from an online player named in the one argument and reports it; argument
 * count, the remove permission and the name format are checked in that order before the player is
 * looked up.
 */
package oq.simpleghost.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.simpleghost.SimpleGhost;
import oq.simpleghost.abstracts.PluginCommand;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class GhostRemove extends PluginCommand {

	public GhostRemove(SimpleGhost pl) {
		super(pl);
		this.name = "ghostremove";
		this.usage = "/ghostremove (username)";
		this.correctArgs = 1;
		String[] aliasInit = {"sgremove", "gremove", "remove"};
		this.aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!isArgsNumberCorrect(args.length, sender)) {
			sendUsage(sender);
			return;
		}
		if(!sender.hasPermission("simpleghost.remove")) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			return;
		}
		// Same 3 to 16 word-character rule as /ghostadd, so names like "ab" are rejected.
		if(!args[0].matches("^\\w{3,16}$")) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("notusername")));
			return;
		}
		OfflinePlayer targetOffline = Bukkit.getOfflinePlayer(args[0]);
		if(!targetOffline.isOnline()) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("badtarget")));
			return;
		} else {
			Player target = (Player) targetOffline;
			// Removes any invisibility effect, whether from /ghost, /ghostadd or elsewhere; a
			// player without one still gets the removed message.
			target.removePotionEffect(PotionEffectType.INVISIBILITY);
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("removed").replace("{name}", target.getName())));
			return;
		}
	}

}
