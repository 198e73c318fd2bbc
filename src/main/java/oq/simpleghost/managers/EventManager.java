/*
 * Puts every joining player on the ghostTeam of the main scoreboard, creating the team when
 * needed, so team members see each other as translucent rather than fully invisible.
 */
package oq.simpleghost.managers;

import java.io.UnsupportedEncodingException;

import oq.simpleghost.SimpleGhost;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;

public class EventManager implements Listener {
	SimpleGhost pl;
	public EventManager(SimpleGhost pl) {
		this.pl = pl;
	}
	@EventHandler
	public void playerJoinEvent(PlayerJoinEvent e) throws UnsupportedEncodingException {
		// Null when onEnable found no existing ghostTeam; registering stores it so later joins
		// skip this block.
		if(pl.gTeam == null) {
			Bukkit.getLogger().info("Generating team. Report if you see this message");

			Scoreboard board = Bukkit.getServer().getScoreboardManager().getMainScoreboard();
			this.pl.gTeam = board.registerNewTeam("ghostTeam");
			pl.gTeam.setCanSeeFriendlyInvisibles(true);
		}
		pl.gTeam.addPlayer(e.getPlayer());
	}
}
