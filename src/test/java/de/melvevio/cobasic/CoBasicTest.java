package de.melvevio.cobasic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
}
