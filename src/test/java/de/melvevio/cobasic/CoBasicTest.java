/*
 * Checks the plugin's first start and chat side: defaults written to config.yml, welcome, join and
 * quit lines, a nickname restored on rejoin, and colour codes translated only for an op.
 */
package de.melvevio.cobasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CoBasicTest extends ServerTest {

	@Test
	void firstStartWritesConfigDefaults() throws Exception {
		assertNotNull(plugin.getPermission());
		String config = read("plugins/CoBasic/config.yml");
		assertTrue(config.contains("JoinMessage: '&a[player] joined!'"), config);
		assertEquals("&5[player] is new here! Welcome!", plugin.configcfg.getString("config.ServerMessages.newPlayerMessage"));
		assertTrue(plugin.configcfg.getBoolean("config.Spawn.enableSpawnMessage"));
	}

	@Test
	void joinLeaveWelcomeAndStoredNicknameOnRejoin() {
		Player amy = server.join("Amy");
		Player bob = op("Bob");
		// Amy joined first, so subList(2, 4) passes over what she got for her own join and holds
		// Bob's welcome as a new player, then his join line.
		assertEquals(List.of("§5Bob is new here! Welcome!", "§aBob joined!"), amy.messages.subList(2, 4));
		server.chat(bob, "/nick &cBobby");
		server.quit(bob);
		assertEquals("§aBob leaved!", last(amy));
		amy.messages.clear();
		// Bob has played before now, so only the join line comes, and his nickname returns with
		// its '&' as typed.
		bob = server.join("Bob");
		assertEquals(List.of("§aBob joined!"), amy.messages);
		assertEquals("&cBobby§r", bob.getDisplayName());
	}

	@Test
	void chatColourCodesOnlyWithPermission() {
		Player bob = op("Bob");
		Player amy = server.join("Amy");
		server.chat(bob, "&cHi");
		assertEquals("<Bob> §cHi", last(amy));
		server.chat(amy, "&cHi");
		assertEquals("<Amy> &cHi", last(amy));
	}
}
