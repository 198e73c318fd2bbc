// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType INVISIBILITY = new PotionEffectType();
}
