/*
 * Before each test, removes files that earlier runs left in plugins/, builds a new Server, which
 * makes itself Bukkit's static server, and loads the plugin; helpers give ops, moves and the last
 * message or file text.
 */
package de.melvevio.cobasic;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/** Starts CoBasic from plugin.yml on the stand-in server, with an empty plugins/ folder. */
abstract class ServerTest {

	Server server;
	CoBasic plugin;

	@BeforeEach
	void start() throws Exception {
		Path plugins = Path.of("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> paths = Files.walk(plugins)) {
				// Reverse order deletes each file before its folder, since File.delete fails on a
				// folder that is not empty.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		server = new Server();
		plugin = (CoBasic) server.loadPlugin();
	}

	Player op(String name) {
		// The name goes on the op list before joining, as the Player takes its op flag from that
		// list when built.
		server.setOp(name);
		return server.join(name);
	}

	void moveTo(Player player, double x, double y, double z) {
		server.move(player, new Location(server.getWorld("world"), x, y, z));
	}

	static String where(Player player) {
		Location l = player.getLocation();
		return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
	}

	static String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	static String read(String path) throws IOException {
		return Files.readString(Path.of(path));
	}
}
