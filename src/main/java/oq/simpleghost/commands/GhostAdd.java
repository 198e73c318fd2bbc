/*
 * Gives an online player, named in the single argument, lasting invisibility and tells the sender;
 * the argument count, the add permission and the name format are checked first, each failure
 * sending its own message.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GhostAdd extends PluginCommand {

	public GhostAdd(SimpleGhost pl) {
		super(pl);
		this.name = "ghostadd";
		this.usage = "/ghostadd (username)";
		this.correctArgs = 1;
		String[] aliasInit = {"sgadd", "gadd", "add"};
		this.aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!isArgsNumberCorrect(args.length, sender)) {
			sendUsage(sender);
			return;
		}
		if(!sender.hasPermission("simpleghost.add")) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			return;
		}
		// Accepts 3 to 16 letters, digits or underscores, so "ab" or "x-y" are refused before any
		// player lookup.
		if(!args[0].matches("^\\w{3,16}$")) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("notusername")));
			return;
		}
		OfflinePlayer targetOffline = Bukkit.getOfflinePlayer(args[0]);
		// An offline or unknown name gets the badtarget message, so only online players reach the
		// cast to Player.
		if(!targetOffline.isOnline()) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("badtarget")));
			return;
		} else {
			Player target = (Player) targetOffline;
			PotionEffect invisibility = new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 15, true, false);
			target.addPotionEffect(invisibility);
			// {name} is filled from the player's own name, not the typed argument.
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("added").replace("{name}", target.getName())));
			return;
		}
	}

}
