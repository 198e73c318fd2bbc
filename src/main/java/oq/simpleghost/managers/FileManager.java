/*
 * Reads and writes YAML files named after a path inside the plugin's data folder, adding the .yml
 * suffix; init copies the bundled default file out of the plugin jar when none exists yet, and
 * should run before getData.
 */
package oq.simpleghost.managers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import oq.simpleghost.SimpleGhost;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	public SimpleGhost pl;

	public FileManager(SimpleGhost pl) {
		this.pl = pl;
	}

	public FileConfiguration getData(String path) throws UnsupportedEncodingException {
		File dataFile = new File(pl.getDataFolder(), path + ".yml");
		return YamlConfiguration.loadConfiguration(dataFile);
	}
	
	public void saveData(String path, FileConfiguration newData) {
		try {
			newData.save(new File(pl.getDataFolder(), path + ".yml"));
		} catch (IOException ex) {
			// Save failures are logged as severe and not rethrown, so callers carry on.
			pl.getLogger().log(Level.SEVERE, "Could not save config to the yml: " + path, ex);
		}
	}

	public void init(String path) throws UnsupportedEncodingException {
		File dataFile = new File(pl.getDataFolder(), path + ".yml");
		if(!dataFile.exists())
			pl.saveResource(path + ".yml", false);
	}

}
