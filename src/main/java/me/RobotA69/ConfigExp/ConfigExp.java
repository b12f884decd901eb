/*
 * Sets how much experience each kind of mob drops on death, using per-mob values from the plugin's
 * config file. On enable, the plugin registers itself as an event listener and writes default
 * values for every key it reads. On each death it tests the entity against a series of independent
 * type checks, and each match overwrites the drop. Mobs that match no check keep the server's
 * normal drop.
 */
package me.RobotA69.ConfigExp;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Golem;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigExp extends JavaPlugin implements Listener
{

	/**
	 * Writes to the server's shared "Minecraft" logger, so messages carry a manual "[ConfigExp]"
	 * prefix.
	 */
	private Logger log = Logger.getLogger("Minecraft");
	
	@Override
	public void onEnable()
	{
		log.info("[ConfigExp] ConfigExp v1.1 is now enabled.");
		
		// The plugin object is also the listener, so onEntityDeath starts receiving events only
		// after this registration.
		getServer().getPluginManager().registerEvents(this, this);
				
		final FileConfiguration config = getConfig();
		
		config.options().header("Set how much EXP should be dropped by each mob!");
	    // Each default also serves as a fallback for getInt when the key is missing from the file.
	    config.addDefault("PIG", 3);
	    config.addDefault("COW", 3);
	    config.addDefault("CAT", 3);
	    config.addDefault("MOOSHROOM", 3);
	    config.addDefault("CHICKEN", 3);
	    config.addDefault("SHEEP", 3);
	    config.addDefault("SQUID", 3);
	    config.addDefault("VILLAGER", 3);
	    config.addDefault("ENDERMAN", 5);
	    config.addDefault("ZOMBIE_PIGMAN", 5);
	    config.addDefault("WOLF", 5);
	    config.addDefault("CREEPER", 5);
	    config.addDefault("BLAZE", 5);
	    config.addDefault("CAVE_SPIDER", 5);
	    config.addDefault("GHAST", 5);
	    config.addDefault("MAGMA_CUBE", 5);
	    config.addDefault("SILVERFISH", 5);
	    config.addDefault("SKELETON", 5);
	    config.addDefault("SLIME", 5);
	    config.addDefault("SPIDER", 5);
	    config.addDefault("ZOMBIE", 5);
	    config.addDefault("SNOW_GOLEM", 10);
	    config.addDefault("IRON_GOLEM", 10);
	    config.addDefault("ENDER_DRAGON", 50);
	    
		// copyDefaults with saveConfig adds any missing keys to the saved file and leaves values a
		// server owner has already edited untouched.
		config.options().copyDefaults(true);
		saveConfig();
	}
	
	@Override
	public void onDisable()
	{
		log.info("[ConfigExp] ConfigExp v1.1 has been disabled.");
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event)
	{
		// The checks are separate ifs rather than else-if, so when an entity matches more than one
		// type, the last matching block sets the final value.
		if(event.getEntity() instanceof Pig)
		{
			event.setDroppedExp(getConfig().getInt("PIG"));
		}
		if(event.getEntity() instanceof Cow)
		{
			event.setDroppedExp(getConfig().getInt("COW"));
		}
		// Ocelot deaths read the "CAT" key.
		if(event.getEntity() instanceof Ocelot)
		{ 
			event.setDroppedExp(getConfig().getInt("CAT"));
		}
		if(event.getEntity() instanceof MushroomCow)
		{
			event.setDroppedExp(getConfig().getInt("MOOSHROOM"));
		}
		if(event.getEntity() instanceof Chicken)
		{
			event.setDroppedExp(getConfig().getInt("CHICKEN"));
		}
		if(event.getEntity() instanceof Sheep)
		{
			event.setDroppedExp(getConfig().getInt("SHEEP"));
		}
		if(event.getEntity() instanceof Squid)
		{
			event.setDroppedExp(getConfig().getInt("SQUID"));
		}
		if(event.getEntity() instanceof Villager)
		{
			event.setDroppedExp(getConfig().getInt("VILLAGER"));
		}
		if(event.getEntity() instanceof Enderman)
		{ 
			event.setDroppedExp(getConfig().getInt("ENDERMAN"));
		}
		if(event.getEntity() instanceof PigZombie)
		{
			event.setDroppedExp(getConfig().getInt("ZOMBIE_PIGMAN"));
		}
		if(event.getEntity() instanceof Wolf)
		{
			event.setDroppedExp(getConfig().getInt("WOLF"));
		}
		if(event.getEntity() instanceof Creeper)
		{
			event.setDroppedExp(getConfig().getInt("CREEPER"));
		}
		if(event.getEntity() instanceof Blaze)
		{
			event.setDroppedExp(getConfig().getInt("BLAZE"));
		}
		if(event.getEntity() instanceof CaveSpider)
		{
			event.setDroppedExp(getConfig().getInt("CAVE_SPIDER"));
		}
		if(event.getEntity() instanceof Ghast)
		{
			event.setDroppedExp(getConfig().getInt("GHAST"));
		}
		if(event.getEntity() instanceof MagmaCube)
		{
			event.setDroppedExp(getConfig().getInt("MAGMA_CUBE"));
		}
		if(event.getEntity() instanceof Silverfish)
		{
			event.setDroppedExp(getConfig().getInt("SILVERFISH"));
		}
		if(event.getEntity() instanceof Skeleton)
		{
			event.setDroppedExp(getConfig().getInt("SKELETON"));
		}
		// Magma cubes are slimes too; keep their own value
		if(event.getEntity() instanceof Slime && !(event.getEntity() instanceof MagmaCube))
		{
			event.setDroppedExp(getConfig().getInt("SLIME"));
		}
		// Cave spiders are spiders too; keep their own value
		if(event.getEntity() instanceof Spider && !(event.getEntity() instanceof CaveSpider))
		{
			event.setDroppedExp(getConfig().getInt("SPIDER"));
		}
		// Zombie pigmen are zombies too; keep their own value
		if(event.getEntity() instanceof Zombie && !(event.getEntity() instanceof PigZombie))
		{
			event.setDroppedExp(getConfig().getInt("ZOMBIE"));
		}
		// This matches every Golem subtype, iron golems included, and uses the "SNOW_GOLEM" value.
		if(event.getEntity() instanceof Golem)
		{ 
			event.setDroppedExp(getConfig().getInt("SNOW_GOLEM"));
		}
		// An iron golem first takes the SNOW_GOLEM value above, then this later check replaces it
		// (10 then 10 with the defaults). Moving this check above the Golem check would leave iron
		// golems with the SNOW_GOLEM value.
		if(event.getEntity() instanceof IronGolem)
		{
			event.setDroppedExp(getConfig().getInt("IRON_GOLEM"));
		}
		// With the defaults, an ender dragon drop is set to 50, replacing whatever amount the
		// event carried in.
		if(event.getEntity() instanceof EnderDragon)
		{
			event.setDroppedExp(getConfig().getInt("ENDER_DRAGON"));
		}
	}
	
}
