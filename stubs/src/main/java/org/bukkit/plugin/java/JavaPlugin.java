package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's JavaPlugin; config.yml is kept in the folder that "plugins" names. */
public class JavaPlugin {
	private final Path file = Path.of(System.getProperty("plugins", "plugins"), "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void saveDefaultConfig() {
		if (Files.notExists(file)) {
			config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
			saveConfig();
		}
	}

	public FileConfiguration getConfig() {
		try {
			// A missing file throws here, unlike Bukkit, which gives an empty config backed by the
			// jar's config.yml defaults.
			return config = config != null ? config : new FileConfiguration(new Yaml().load(Files.readString(file)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(config.values()));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
