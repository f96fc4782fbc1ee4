// Stand-in for a Bukkit server.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final File pluginsFolder;
	private final PrintStream out;

	public StandInServer(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"), System.out);
		JavaPlugin plugin = server.load(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.type(in.nextLine());
		}
		plugin.onDisable();
	}

	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()});
		Map<?, ?> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		// This stub registers only the command names and ignores any aliases in plugin.yml, which
		// Bukkit would also register.
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(((String) name).toLowerCase(), plugin);
		}
		plugin.onEnable();
		return plugin;
	}

	// join NAME [PERMISSION...], quit NAME, [NAME] /COMMAND [ARG...]
	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		int at = words[0].startsWith("/") ? 0 : 1;
		try {
			if (words[0].equals("join")) {
				players.put(words[1], new Player() {
					public void sendMessage(String message) {
						out.println("[" + words[1] + "] " + message);
					}

					public boolean hasPermission(String permission) {
						return Arrays.asList(words).subList(2, words.length).contains(permission);
					}
				});
			} else if (words[0].equals("quit")) {
				players.remove(words[1]);
			} else if (words.length > at && words[at].startsWith("/")) {
				CommandSender sender = at == 0 ? out::println : players.get(words[0]);
				String label = words[at].substring(1).toLowerCase();
				JavaPlugin plugin = commands.get(label);
				if (plugin == null) {
					sender.sendMessage("Unknown command");
				} else {
					plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length));
				}
			}
		} catch (RuntimeException e) {
			out.println(line + ": " + e);
		}
	}

	/**
	 * This stub matches names with exact case, while Bukkit's getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}
}
