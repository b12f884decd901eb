// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	public void init(Server server, File dataFolder)
	{
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer()
	{
		return server;
	}

	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			// Reads only the data folder file, while Bukkit also takes defaults from a config.yml
			// inside the jar.
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig()
	{
		dataFolder.mkdirs();
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
