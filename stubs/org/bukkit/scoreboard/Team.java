// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

/**
 * Names may join several teams here; the game allows one per scoreboard.
 */
public class Team {
	private final Set<String> entries = new HashSet<String>();
	private boolean canSeeFriendlyInvisibles;

	public boolean canSeeFriendlyInvisibles() {
		return canSeeFriendlyInvisibles;
	}

	public void setCanSeeFriendlyInvisibles(boolean enabled) {
		canSeeFriendlyInvisibles = enabled;
	}

	public void addPlayer(OfflinePlayer player) {
		entries.add(player.getName());
	}

	public boolean hasPlayer(OfflinePlayer player) {
		return entries.contains(player.getName());
	}
}
