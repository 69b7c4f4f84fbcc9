/*
 * Runs a console loop, which the real Bukkit class lacks: it loads plugin.yml, enables the
 * plugin's main class, registers the players named in the arguments, then passes each typed line
 * to onCommand.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit and a server that runs typed commands. */
public final class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();

	public static Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		var commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		for (String arg : args) {
			String[] parts = arg.split("[:,]");
			players.put(parts[0].toLowerCase(), new Player(parts[0], List.of(parts).subList(1, parts.length)));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			CommandSender sender = words[0].equals("console") ? System.out::println : getPlayerExact(words[0]);
			String label = words.length > 1 ? words[1].substring(1) : "";
			if (sender == null || !commands.containsKey(label)) {
				System.out.println("Unknown sender or command.");
			} else if (!plugin.onCommand(sender, () -> label, label, Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
			}
		}
	}
}
