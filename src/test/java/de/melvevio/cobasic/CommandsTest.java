/*
 * Runs commands as the op Bob, who passes every permission check, and asserts the state each one
 * changes on a player or the world, plus the last message received; several are also aimed at a
 * second player, Amy.
 */
package de.melvevio.cobasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void afkTogglesOnAndOff() {
		Player bob = op("Bob");
		server.chat(bob, "/afk");
		assertTrue(plugin.afk.contains("Bob"));
		server.chat(bob, "/afk");
		assertFalse(plugin.afk.contains("Bob"));
		assertEquals("§5[CoBasic] §r§bBob §6is no longer AFK.", last(bob));
	}

	@Test
	void afkBlocksDamageAndEndsOnMoveChatOrCommand() {
		Player bob = op("Bob");
		server.chat(bob, "/afk");
		// While AFK, damage with or without an attacker is cancelled and returns false.
		assertFalse(server.damage(bob, null));
		assertFalse(server.damage(bob, server.join("Amy")));
		// (0.7, 64.5, 0.2) floors to block 0, 64, 0, where Bob joined, and AFK holds; (1, 64, 0)
		// moves block X to 1 and ends it.
		moveTo(bob, 0.7, 64.5, 0.2);
		assertTrue(plugin.afk.contains("Bob"));
		moveTo(bob, 1, 64, 0);
		assertFalse(plugin.afk.contains("Bob"));
		server.chat(bob, "/afk");
		// Chat ends AFK, and so does /sun, since a command line fires the command event before it
		// runs.
		server.chat(bob, "back");
		assertFalse(plugin.afk.contains("Bob"));
		server.chat(bob, "/afk");
		server.chat(bob, "/sun");
		assertFalse(plugin.afk.contains("Bob"));
		assertTrue(server.damage(bob, null));
		assertEquals(19, bob.getHealth());
	}

	@Test
	void clearEnderchestAndInvsee() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		bob.getInventory().addItem("dirt");
		amy.getInventory().addItem("stone");
		server.chat(bob, "/clear");
		assertTrue(bob.getInventory().getContents().isEmpty());
		server.chat(bob, "/clear Amy");
		assertTrue(amy.getInventory().getContents().isEmpty());
		assertEquals("§5[CoBasic] §r§aYour Inventory has been cleared!", last(amy));
		server.chat(bob, "/enderchest");
		// assertSame needs the very Inventory the player owns, not a copy.
		assertSame(bob.getEnderChest(), bob.getOpenInventory());
		server.chat(bob, "/enderchest Amy");
		assertSame(amy.getEnderChest(), bob.getOpenInventory());
		server.chat(bob, "/invsee Amy");
		assertSame(amy.getInventory(), bob.getOpenInventory());
	}

	@Test
	void healSelfAndOtherFromTheConsole() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		server.damage(bob, null);
		server.damage(amy, null);
		server.chat(bob, "/heal");
		assertEquals(20, bob.getHealth());
		server.dispatchCommand(server.getConsoleSender(), "heal Amy");
		assertEquals(20, amy.getHealth());
		assertEquals("§5[CoBasic] §r§aYou were healed!", last(amy));
	}

	@Test
	void flyTogglesForSelfAndOther() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		server.chat(bob, "/fly");
		assertTrue(bob.getAllowFlight());
		// The stub's setAllowFlight leaves flying as is, so isFlying false after /fly shows the
		// command stops flight itself.
		bob.setFlying(true);
		server.chat(bob, "/fly");
		assertFalse(bob.getAllowFlight());
		assertFalse(bob.isFlying());
		server.chat(bob, "/fly Amy");
		assertTrue(amy.getAllowFlight());
		assertEquals("§5[CoBasic] §r§aFly-Mode enabled for §bAmy", last(amy));
	}

	@Test
	void nickSetsAndOwnNameRemoves() throws Exception {
		Player bob = op("Bob");
		// The nickname keeps its raw '&' with '§r' appended in the display name and player.yml;
		// only the confirmation shows it translated.
		server.chat(bob, "/nick &cBobby");
		assertEquals("&cBobby§r", bob.getDisplayName());
		assertEquals("§5[CoBasic] §r§aYou set your NickName to §cBobby§r§a!", last(bob));
		assertTrue(read("plugins/CoBasic/player.yml").contains("NickName: '&cBobby§r'"));
		// Bob's own name, even lower-case, removes the nickname and its player.yml key.
		server.chat(bob, "/nick bob");
		assertEquals("Bob", bob.getDisplayName());
		assertFalse(read("plugins/CoBasic/player.yml").contains("NickName"));
	}

	@Test
	void gamemodeAndGmForSelfAndOther() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
		// Counting down from 3 leaves the default SURVIVAL on the first step, so each assert sees
		// a change; i is the number typed.
		for (int i = 3; i >= 0; i--) {
			server.chat(bob, "/gm " + i);
			assertEquals(modes[i], bob.getGameMode());
			server.chat(bob, "/gamemode " + i + " Amy");
			assertEquals(modes[i], amy.getGameMode());
		}
	}

	@Test
	void sunAndRain() {
		Player bob = op("Bob");
		World world = bob.getWorld();
		// Thunder is set first so /sun is seen to clear it too.
		world.setThundering(true);
		server.chat(bob, "/rain");
		assertTrue(world.hasStorm());
		server.chat(bob, "/sun");
		assertFalse(world.hasStorm());
		assertFalse(world.isThundering());
	}

	@Test
	void broadcastReachesEveryoneWithoutUsage() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		server.chat(bob, "/broadcast Hi &call");
		assertEquals("§7[§6Broadcast§7]§a Hi §call ", last(amy));
		// Equal last messages show Bob got no usage line after the broadcast, which a false from
		// the executor would add.
		assertEquals(last(amy), last(bob));
	}

	@Test
	void dayAndNightSetTimeAndNightArgumentsGetOnlySyntax() {
		Player bob = op("Bob");
		server.chat(bob, "/night");
		assertEquals(13000, bob.getWorld().getTime());
		server.chat(bob, "/day");
		assertEquals(0, bob.getWorld().getTime());
		server.chat(bob, "/night");
		server.chat(bob, "/night now");
		assertEquals("§5[CoBasic] §r§cSyntax: /day or /night", last(bob));
	}
}
