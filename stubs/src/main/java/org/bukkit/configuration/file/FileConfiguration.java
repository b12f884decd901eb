// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(File file)
	{
		if(file.exists())
		{
			try(FileReader reader = new FileReader(file))
			{
				values.putAll(new Yaml().load(reader));
			}
			catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Returns this configuration itself, where Bukkit returns a separate FileConfigurationOptions
	 * object.
	 */
	public FileConfiguration options()
	{
		return this;
	}

	public void header(String header)
	{
		this.header = header;
	}

	public void copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public int getInt(String path)
	{
		Object value = values.get(path);
		if(!(value instanceof Number))
		{
			value = defaults.getOrDefault(path, 0);
		}
		return ((Number) value).intValue();
	}

	public void save(File file)
	{
		if(copyDefaults)
		{
			defaults.forEach(values::putIfAbsent);
		}
		try(FileWriter writer = new FileWriter(file))
		{
			writer.write("# " + header.replace("\n", "\n# ") + "\n");
			writer.write(new Yaml().dumpAsMap(values));
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
