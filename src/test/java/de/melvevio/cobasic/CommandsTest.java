package de.melvevio.cobasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
	void broadcastReachesEveryoneWithoutUsage() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		server.chat(bob, "/broadcast Hi &call");
		assertEquals("§7[§6Broadcast§7]§a Hi §call ", last(amy));
		assertEquals(last(amy), last(bob));
	}

	@Test
	void nightSetsTimeAndArgumentsGetOnlySyntax() {
		Player bob = op("Bob");
		server.chat(bob, "/night");
		assertEquals(13000, bob.getWorld().getTime());
		server.chat(bob, "/night now");
		assertEquals("§5[CoBasic] §r§cSyntax: /day or /night", last(bob));
	}
}
