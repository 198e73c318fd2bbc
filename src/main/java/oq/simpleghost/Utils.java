/*
 * Formats outgoing chat text with the configured prefix and colour codes.
 */
package oq.simpleghost;

import net.md_5.bungee.api.ChatColor;

public class Utils {
	SimpleGhost pl;
	public Utils(SimpleGhost pl) {
		this.pl = pl;
	}
	public String format(String message) {
		// With negateformat "!", "!hi" becomes plain "hi"; otherwise "hi" is put at {message} in
		// messageformat, then & codes become colours.
		if(message.startsWith(pl.getConfig().getString("negateformat"))) {
			message = message.substring(pl.getConfig().getString("negateformat").length());
		} else {
			message = pl.msgConfig.getString("messageformat").replace("{message}", message);
		}
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
