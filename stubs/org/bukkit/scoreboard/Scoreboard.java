// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Team> teams = new HashMap<String, Team>();

	/**
	 * Null when no team has this name.
	 */
	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("A team named " + name + " already exists");
		}
		Team team = new Team();
		teams.put(name, team);
		return team;
	}
}
