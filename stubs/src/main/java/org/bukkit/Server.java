// Minecraft server and Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public JavaPlugin loadPlugin(ClassLoader loader, File plugins) throws Exception
	{
		Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
		plugin.init(this, new File(plugins, description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public int killMob(String type, int exp) throws Exception
	{
		Class<?> entity = Class.forName("org.bukkit.entity." + type);
		// The dying entity is a proxy whose every method returns null, unlike a real Bukkit
		// entity.
		EntityDeathEvent event = new EntityDeathEvent((LivingEntity) Proxy.newProxyInstance(entity.getClassLoader(), new Class<?>[] {entity}, (proxy, method, arguments) -> null), exp);
		pluginManager.callEvent(event);
		return event.getDroppedExp();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		File plugins = new File("plugins");
		List<JavaPlugin> enabled = new ArrayList<>();
		for(File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar")))
		{
			enabled.add(server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins));
		}
		for(String arg : args)
		{
			String[] mob = (arg + ":0").split(":");
			System.out.println(mob[0] + " dropped " + server.killMob(mob[0], Integer.parseInt(mob[1])) + " exp");
		}
		for(JavaPlugin plugin : enabled)
		{
			plugin.onDisable();
		}
	}
}
