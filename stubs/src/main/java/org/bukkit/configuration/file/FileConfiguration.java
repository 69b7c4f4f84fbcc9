package org.bukkit.configuration.file;

import java.util.Map;

/** Stand-in for Bukkit's FileConfiguration. */
public record FileConfiguration(Map<String, Object> values) {
	/**
	 * Paths are flat keys and non-strings throw, unlike Bukkit, which splits on dots and uses
	 * toString.
	 */
	public String getString(String path) {
		return (String) values.get(path);
	}

	public boolean isString(String path) {
		return values.get(path) instanceof String;
	}

	public void set(String path, Object value) {
		values.compute(path, (key, old) -> value);
	}
}
