// Stand-in for the Bukkit API, which no registry here serves: prints and keeps what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {
	private final String name;
	/**
	 * The permissions held; null holds every permission, as the console does.
	 */
	private final Set<String> permissions;
	public final List<String> messages = new ArrayList<String>();

	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		return permissions == null || permissions.contains(name);
	}

	public String getName() {
		return name;
	}
}
