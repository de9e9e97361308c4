// Stand-in for the Bukkit server API: the server that loads a plug-in from plugin.yml and runs its
// commands and events for the players online. With a plug-in that depends on Vault, it registers a
// stand-in for Vault with a permissions plug-in: one primary group per player name, "default" until
// one is set in groups.
package org.bukkit;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Primary groups of the Vault stand-in, by player name. */
	public final Map<String, String> groups = new HashMap<>();

	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Set<String> played = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server() {
		worlds.put("world", new World("world"));
		Bukkit.setServer(this);
	}

	/** Loads the plug-in that plugin.yml on the classpath names, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			for (Object alias : (List<Object>) entry.getValue().getOrDefault("aliases", List.of())) {
				commands.put(alias.toString().toLowerCase(), command);
			}
		}
		if (((List<Object>) description.getOrDefault("depend", List.of())).contains("Vault")) {
			servicesManager.register(Permission.class, new Permission() {
				public String getPrimaryGroup(Player player) {
					return groups.getOrDefault(player.getName(), "default");
				}
			});
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setServer(this);
		plugin.onEnable();
		return plugin;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a command line without its slash; a false from the executor sends the usage. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	/** What a player types: a command line when it starts with '/', else a chat message. */
	public void chat(Player player, String message) {
		if (message.startsWith("/")) {
			pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, message));
			dispatchCommand(player, message.substring(1));
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
			pluginManager.callEvent(event);
			broadcastMessage("<" + player.getDisplayName() + "> " + event.getMessage());
		}
	}

	public Player join(String name) {
		Player player = new Player(name, ops.contains(name), played.contains(name), new Location(getWorld("world"), 0, 64, 0));
		online.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		played.add(name);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		online.remove(player.getName().toLowerCase());
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/** Adds the name to the op list, which a player keeps across quit and join. */
	public void setOp(String name) {
		ops.add(name);
		Player player = getPlayer(name);
		if (player != null) {
			player.setOp(true);
		}
	}

	public void move(Player player, Location to) {
		pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
		player.teleport(to);
	}

	/** Hurts the player by one point, by the attacker when one is given, unless a handler cancels it. */
	public boolean damage(Player player, Player attacker) {
		EntityDamageEvent event = attacker == null ? new EntityDamageEvent(player) : new EntityDamageByEntityEvent(player);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.setHealth(player.getHealth() - 1);
		}
		return !event.isCancelled();
	}

	public void broadcastMessage(String message) {
		for (Player player : online.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public Player getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
