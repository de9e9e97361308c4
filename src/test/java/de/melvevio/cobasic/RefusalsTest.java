/*
 * Runs tables of command lines and checks each refusal by the last message: a non-op gets the
 * plugin's noPermission text, bad argument counts a syntax line, offline targets a refusal, and
 * the console a not-a-player notice.
 */
package de.melvevio.cobasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RefusalsTest extends ServerTest {

	@Test
	void withoutPermissionEveryCommandRefuses() {
		// Bob is online, so targets exist and only the missing permission can refuse.
		server.join("Bob");
		Player amy = server.join("Amy");
		for (String line : List.of("/warp a", "/setwarp a", "/delwarp a", "/afk", "/home", "/sethome", "/setspawn", "/tpa Bob",
				"/clear", "/clear Bob", "/enderchest", "/enderchest Bob", "/invsee Bob", "/heal", "/heal Bob", "/fly", "/fly Bob",
				"/nick x", "/broadcast hi", "/gm 1", "/gm 1 Bob", "/sun", "/rain", "/day", "/night")) {
			server.chat(amy, line);
			assertEquals(plugin.noPermission, last(amy), line);
		}
	}

	@Test
	void wrongArgumentCountsGetSyntax() {
		Player bob = op("Bob");
		// "Syntax: /" is matched whether the plugin sends it or the server sends usage on a false;
		// /gm 4 is expected to fail as modes run 0 to 3.
		for (String line : List.of("/warp", "/setwarp", "/delwarp a b", "/afk x", "/home x", "/sethome x", "/spawn x", "/tpa a b c",
				"/clear a b", "/enderchest a b", "/invsee", "/heal a b", "/fly a b", "/nick", "/broadcast", "/gm", "/gm 4",
				"/gm 4 Bob", "/sun x", "/rain x", "/day x")) {
			server.chat(bob, line);
			assertTrue(last(bob).contains("Syntax: /"), line + ": " + last(bob));
		}
	}

	@Test
	void offlineTargetsAreRefused() {
		Player bob = op("Bob");
		for (String line : List.of("/tpa Zed", "/tpa accept Zed", "/tpa deny Zed", "/clear Zed", "/enderchest Zed", "/heal Zed",
				"/fly Zed", "/gm 1 Zed")) {
			server.chat(bob, line);
			assertTrue(last(bob).endsWith("§cPlayer is offline!"), line + ": " + last(bob));
		}
		// Zed never joined; /invsee alone answers that the player does not exist.
		server.chat(bob, "/invsee Zed");
		assertEquals("§5[CoBasic] §r§cThis Player does not exist!", last(bob));
	}

	@Test
	void playerOnlyCommandsRefuseTheConsole() {
		List<String> got = new ArrayList<>();
		// A console with every permission that records its messages, so only not being a player
		// can refuse; its lines have no slash.
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				got.add(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		for (String line : List.of("warp a", "setwarp a", "delwarp a", "afk", "home", "sethome", "spawn", "setspawn", "tpa Bob",
				"clear", "enderchest", "invsee Bob", "heal", "fly", "nick x", "gm 1", "sun", "rain", "day", "night")) {
			server.dispatchCommand(console, line);
			assertTrue(got.get(got.size() - 1).contains("You are not a Player!"), line);
		}
	}
}
