// Stand-in for a server console and its players: starts the stand-in Server, loads the plug-in from
// plugin.yml as the tests do (the Vault stand-in registered first) and runs each line read from
// standard input, until its end or "stop".
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Console {

	private static final String HINT = "lines: join|quit|op|info <player>, group <player> <group>, move <player> <x> <y> <z>,"
			+ " damage <player> [<attacker>], give <player> <item>, <player>: /<command> or <text>, /<command>, stop";

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim());
			} catch (IndexOutOfBoundsException | NumberFormatException e) {
				System.out.println(HINT);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
		// Only the plug-in's onDisable runs at the end, while a Bukkit server stopping also
		// disables plug-ins through its plugin manager and saves its worlds.
		plugin.onDisable();
	}

	private static void run(Server server, String line) {
		String[] words = line.split(" ");
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			server.dispatchCommand(server.getConsoleSender(), line.substring(1));
		} else if (words[0].endsWith(":")) {
			server.chat(online(server, words[0].substring(0, words[0].length() - 1)), line.substring(words[0].length()).trim());
		} else if (words[0].equals("join")) {
			server.join(words[1]);
		} else if (words[0].equals("quit")) {
			server.quit(online(server, words[1]));
		} else if (words[0].equals("op")) {
			server.setOp(words[1]);
			System.out.println("[info] " + words[1] + " is an op");
		} else if (words[0].equals("group")) {
			server.groups.put(words[1], words[2]);
			System.out.println("[info] " + words[1] + " is in group " + words[2]);
		} else if (words[0].equals("move")) {
			Player player = online(server, words[1]);
			server.move(player, new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			System.out.println("[info] " + player.getName() + " stands at " + words[2] + " " + words[3] + " " + words[4]);
		} else if (words[0].equals("damage")) {
			Player player = online(server, words[1]);
			boolean hurt = server.damage(player, words.length > 2 ? online(server, words[2]) : null);
			System.out.println("[info] " + player.getName() + (hurt ? " was hurt" : " was not hurt") + ", health " + player.getHealth());
		} else if (words[0].equals("give")) {
			online(server, words[1]).getInventory().addItem(words[2]);
			System.out.println("[info] " + words[1] + " got " + words[2]);
		} else if (words[0].equals("info")) {
			Player player = online(server, words[1]);
			Location l = player.getLocation();
			World world = l.getWorld();
			System.out.println("[info] " + player.getName() + ": display name " + player.getDisplayName() + ", " + world.getName()
					+ " " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch() + ", " + player.getGameMode()
					+ ", health " + player.getHealth() + ", allow-flight " + player.getAllowFlight() + ", flying " + player.isFlying()
					+ ", " + player.getInventory() + ", open " + player.getOpenInventory() + "; " + world.getName() + ": storm "
					+ world.hasStorm() + ", thunder " + world.isThundering() + ", time " + world.getTime());
		} else {
			System.out.println(HINT);
		}
	}

	private static Player online(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}
}
