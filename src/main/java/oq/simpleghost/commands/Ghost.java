/*
 * Toggles invisibility on the player who runs the command: it checks argument count, permission
 * and that the sender is a player, in that order, then removes the effect if present or adds it
 * otherwise, reporting the new state from messages.yml.
 */
package oq.simpleghost.commands;

import java.util.Arrays;
import java.util.HashSet;

import oq.simpleghost.SimpleGhost;
import oq.simpleghost.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Ghost extends PluginCommand {

	public Ghost(SimpleGhost pl) {
		super(pl);
		this.name = "ghost";
		this.usage = "/ghost";
		this.correctArgs = 0;
		String[] aliasInit = {};
		this.aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!isArgsNumberCorrect(args.length, sender)) {
			sendUsage(sender);
			return;
		}
		if(!sender.hasPermission("simpleghost.ghost")) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			return;
		}
		if(!(sender instanceof Player)) {
			sender.sendMessage(pl.utils.format("Only players can use this command!"));
			return;
		}
		Player target = (Player) sender;
		// Any invisibility effect counts, including one given by /ghostadd or from another source,
		// and is removed whole.
		if(target.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
			target.removePotionEffect(PotionEffectType.INVISIBILITY);
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("selfghostoff")));
		} else {
			// Integer.MAX_VALUE ticks keeps the effect on until removed; the last two arguments
			// mark it ambient and hide its particles.
			PotionEffect invisibility = new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 15, true, false);
			target.addPotionEffect(invisibility);
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("selfghoston")));
		}
	}

}
