/*
 * Checks the commands that store places and move players there: warps kept in a YAML file, spawns
 * per Vault group, a home, and tpa requests that are accepted or denied. Positions are compared as
 * the world name and x, y, z text from where().
 */
package de.melvevio.cobasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeleportTest extends ServerTest {

	@Test
	void setwarpThenWarpThenDelwarp() throws Exception {
		Player bob = op("Bob");
		moveTo(bob, 10.5, 70, -3);
		server.chat(bob, "/setwarp shop");
		assertEquals("§5[CoBasic] §r§aWarp: §bshop §acreated!", last(bob));
		assertTrue(read("plugins/Cocobasic/warps.yml").contains("shop:"));
		server.chat(bob, "/setwarp shop");
		assertEquals("§5[CoBasic] §r§cThis Warp already exist!", last(bob));
		moveTo(bob, 0, 64, 0);
		server.chat(bob, "/warp shop");
		// The warp restores the exact saved point, fraction included, not the block corner.
		assertEquals("world 10.5 70.0 -3.0", where(bob));
		server.chat(bob, "/delwarp shop");
		assertEquals("§5[CoBasic] §r§aWarp deleted!", last(bob));
		server.chat(bob, "/warp shop");
		assertEquals("§5[CoBasic] §r§cThis Warp does not exist!", last(bob));
	}

	@Test
	void spawnByVaultGroupWithDefaultAsFallback() {
		Player bob = op("Bob");
		Player amy = op("Amy");
		// Bob stands at 0, 64, 0, so the plain /setspawn puts the default spawn there before the
		// vip one is set at 20, 80, 20.
		server.chat(bob, "/setspawn");
		moveTo(bob, 20, 80, 20);
		server.chat(bob, "/setspawn vip");
		assertEquals("§5[CoBasic] §r§aSpawn set!", last(bob));
		// groups feeds the Vault primary group: Amy's vip has a spawn, while Bob's admin has none
		// and falls back to default.
		server.groups.put("Amy", "vip");
		server.groups.put("Bob", "admin");
		server.chat(amy, "/spawn");
		server.chat(bob, "/spawn");
		assertEquals("world 20.0 80.0 20.0", where(amy));
		assertEquals("world 0.0 64.0 0.0", where(bob));
		assertEquals("§5[CoBasic] §r§aYou have been teleported to the Spawn!", last(bob));
	}

	@Test
	void sethomeThenHome() {
		Player bob = op("Bob");
		moveTo(bob, 5, 70, 5);
		server.chat(bob, "/sethome");
		moveTo(bob, 100, 64, 100);
		server.chat(bob, "/home");
		assertEquals("world 5.0 70.0 5.0", where(bob));
		assertEquals("§5[CoBasic] §r§aYou have been teleportet to your Home", last(bob));
	}

	@Test
	void tpaAcceptAndDeny() {
		Player bob = op("Bob");
		Player amy = op("Amy");
		moveTo(bob, 30, 64, 30);
		server.chat(amy, "/tpa Bob");
		assertEquals("§5[CoBasic] §r§cReject: §9/tpa deny Amy", last(bob));
		server.chat(bob, "/tpa accept Amy");
		assertEquals("world 30.0 64.0 30.0", where(amy));
		assertEquals("§5[CoBasic] §r§bBob §ahas your TPA-Request accepted.", last(amy));
		moveTo(amy, 0, 64, 0);
		// The second request goes as /tp, expected to act as /tpa; after deny Amy stays at 0, 64,
		// 0, and a later accept finds nothing pending.
		server.chat(amy, "/tp Bob");
		server.chat(bob, "/tpa deny Amy");
		assertEquals("world 0.0 64.0 0.0", where(amy));
		assertEquals("§5[CoBasic] §r§cBob has your TPA-Request rejected.", last(amy));
		server.chat(bob, "/tpa accept Amy");
		assertEquals("§5[CoBasic] §r§bAmy §cwill not to you.", last(bob));
	}
}
