/*
 * Reloads config.yml and messages.yml for senders with the admin permission, replacing the
 * plugin's shared msgConfig so every later message uses the new text.
 */
package oq.simpleghost.commands;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;

import oq.simpleghost.SimpleGhost;
import oq.simpleghost.abstracts.PluginCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class GhostReload extends PluginCommand {

	public GhostReload(SimpleGhost pl) {
		super(pl);
		this.name = "ghostreload";
		this.usage = "/ghostreload";
		this.correctArgs = 0;
		String[] aliasInit = {"sgreload", "sgrl", "greload", "grl", "reload", "rl"};
		this.aliases = new HashSet<String>(Arrays.asList(aliasInit));
	}

	@Override
	public void execute(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!isArgsNumberCorrect(args.length, sender)) {
			sendUsage(sender);
			return;
		}
		if(!sender.hasPermission("simpleghost.admin")) {
			sender.sendMessage(pl.utils.format(pl.msgConfig.getString("nopermissions")));
			return;
		}
		// Config first, then messages: init restores messages.yml from the jar only if it was
		// deleted, so edits on disk are kept.
		pl.reloadConfig();
		try {
			pl.fileManager.init("messages");
			pl.msgConfig = pl.fileManager.getData("messages");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Sent through format, so the fresh messageformat and negateformat already apply.
		sender.sendMessage(pl.utils.format("SimpleGhost reloaded!"));
	}

}
