// Stand-in for the Bukkit API, which no registry here serves: an online player and its potion effects.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Potion effects are kept by type and never run out here, unlike the game, where their duration
 * ends them.
 */
public class Player extends CommandSender implements OfflinePlayer {
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<PotionEffectType, PotionEffect>();

	public Player(String name, Set<String> permissions) {
		super(name, permissions);
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getOfflinePlayer(getName()) == this;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
}
