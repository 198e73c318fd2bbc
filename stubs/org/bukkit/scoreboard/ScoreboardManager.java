// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard mainScoreboard = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}
}
