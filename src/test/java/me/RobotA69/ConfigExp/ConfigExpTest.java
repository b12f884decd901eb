/*
 * Loads the plugin into the stub server with a fresh temporary plugins folder, then checks its log
 * lines, the config.yml it saves and the experience each mob type drops. One test starts with no
 * config; the other writes a partial, edited one before loading.
 */
package me.RobotA69.ConfigExp;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigExpTest
{
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * JUnit makes a new instance per test, so each test gets its own server and its own registered
	 * listeners.
	 */
	private final Server server = new Server();

	// Loads the plugin as the server does, from plugin.yml on this class path.
	private JavaPlugin load() throws Exception
	{
		return server.loadPlugin(getClass().getClassLoader(), plugins.getRoot());
	}

	private List<String> saved() throws Exception
	{
		return Files.readAllLines(plugins.getRoot().toPath().resolve("ConfigExp/config.yml"));
	}

	@Test
	public void enableWritesDefaultsAndBothLog() throws Exception
	{
		Logger minecraft = Logger.getLogger("Minecraft");
		List<String> log = new ArrayList<>();
		minecraft.setFilter(record -> log.add(record.getMessage()));
		load().onDisable();
		// Removed before the asserts so that a failing assert cannot leave the shared logger
		// filtered.
		minecraft.setFilter(null);
		assertEquals("[[ConfigExp] ConfigExp v1.1 is now enabled., [ConfigExp] ConfigExp v1.1 has been disabled.]", log.toString());
		assertEquals(25, saved().size());
		assertEquals("# Set how much EXP should be dropped by each mob!", saved().get(0));
		assertEquals("ENDER_DRAGON: 50", saved().get(24));
	}

	@Test
	public void editedValuesStayAndEachMobDropsItsOwn() throws Exception
	{
		Files.write(plugins.newFolder("ConfigExp").toPath().resolve("config.yml"), "SLIME: 1\nCAVE_SPIDER: 6\nZOMBIE_PIGMAN: 9\nIRON_GOLEM: 12\nMOOSHROOM: 14\nCAT: 15\nPIG: lots\n".getBytes());
		load();
		assertEquals(25, saved().size());
		// One header line comes first, then the seven written keys in their order, so PIG is at
		// index 7.
		assertEquals("PIG: lots", saved().get(7));
		// PIG is not a number in the file, so Pig gets the default
		for(String death : new String[] {"Slime 1", "MagmaCube 5", "CaveSpider 6", "PigZombie 9", "IronGolem 12", "Golem 10", "MushroomCow 14", "Ocelot 15", "Pig 3"})
		{
			String type = death.split(" ")[0];
			// MagmaCube is a Slime in the stubs, yet it must get 5, not SLIME's 1.
			assertEquals(death, type + " " + server.killMob(type, 0));
		}
		// Matches no check: keeps its drop
		assertEquals(4, server.killMob("LivingEntity", 4));
	}
}
