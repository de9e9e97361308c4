/*
 * The plugin's main class. On enable it writes default config entries when config.yml is absent,
 * reloads that file, registers the join/leave and AFK listeners, binds each command name to an
 * executor, and then looks up a Vault permission provider. The public message strings, the afk
 * name list and the two YAML configurations are shared state. Commands and listeners reach that
 * state through the plugin reference passed to their constructors. Both configurations are loaded
 * when the plugin object is constructed, before onEnable runs, from paths relative to the server's
 * working directory.
 */
package de.melvevio.cobasic;

import de.melvevio.cobasic.Commands.CommandAFK;
import de.melvevio.cobasic.Commands.CommandGamemode;
import de.melvevio.cobasic.Commands.CommandInventorys;
import de.melvevio.cobasic.Commands.CommandPlayer;
import de.melvevio.cobasic.Commands.CommandTimeWeather;
import de.melvevio.cobasic.Commands.Teleports.CommandHome;
import de.melvevio.cobasic.Commands.Teleports.CommandSpawn;
import de.melvevio.cobasic.Commands.Teleports.CommandTeleportTPA;
import de.melvevio.cobasic.Commands.Teleports.CommandWarp;
import de.melvevio.cobasic.Listener.ListenerAFK;
import de.melvevio.cobasic.Listener.ListenerJoinLeave;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class CoBasic extends JavaPlugin
{

  /**
   * Messages use section-sign colour codes, and most plugin messages start with this prefix.
   */
  public String prefix = "§5[CoBasic] §r";
  public String playeroffline = "§cPlayer is offline!";
  
  /**
   * These two strings take prefix's value when the object is built, so a later change to prefix
   * does not reach them.
   */
  public String noPermission = prefix + "§cYou do not have Permission to do this!";
  public String noPlayer = prefix + "§cYou are not a Player!";
  
  /**
   * Names of players currently marked AFK. CommandAFK adds and removes entries and checks contains
   * before adding, so a name appears at most once. Entries are keyed by player name, not UUID.
   */
  public List<String> afk = new ArrayList<>();
  
  //Permission
  public Permission permission = null;

  //Files
  public File configfile     = new File("plugins/CoBasic", "config.yml");  
  /**
   * Runs in the field initializer, so config.yml is read before onEnable. A missing file yields an
   * empty configuration here.
   */
  public FileConfiguration       configcfg = YamlConfiguration.loadConfiguration(configfile);
  
  public File fileplayer      = new File("plugins/CoBasic", "player.yml");    
  /**
   * player.yml is read only here and is not reloaded in onEnable.
   */
  public FileConfiguration       cfgplayer = YamlConfiguration.loadConfiguration(fileplayer);
  

  
  /**
   * The order matters: defaults must be saved before loadFile reads config.yml back, so a first
   * start ends up with the default entries in memory.
   */
  public void onEnable()
  {
    // Defaults are written only when config.yml does not exist yet. An existing file is never
    // merged with new default keys.
    if(!configfile.exists())
    {
      firstTimeStarted(configfile, configcfg);
    }
    // Re-reads config.yml from disk. A failure is only printed, so enabling continues.
    loadFile(configfile, configcfg);
    
    registerEvents();
    
    registerCommands();
    
    setupPermissions();
  }

  public void onDisable()
  {
  }
  
  private void registerEvents()
  {
    getServer().getPluginManager().registerEvents(new ListenerJoinLeave(this), this);
    getServer().getPluginManager().registerEvents(new ListenerAFK(this), this);
  }
  
  /**
   * getCommand returns null for names not declared in plugin.yml, which would make setExecutor
   * throw. Several names get separate instances of the same executor class, and those instances
   * share state only through the plugin.
   */
  private void registerCommands()
  {
    //Warp Commands
    getCommand("warp").setExecutor(new CommandWarp(this));
    getCommand("setwarp").setExecutor(new CommandWarp(this));
    getCommand("delwarp").setExecutor(new CommandWarp(this));
    
    //AFK Command
    getCommand("afk").setExecutor(new CommandAFK(this));
  
    //Spawn Command
    getCommand("spawn").setExecutor(new CommandSpawn(this));
    getCommand("setspawn").setExecutor(new CommandSpawn(this));
    
    //Home Command
    getCommand("home").setExecutor(new CommandHome(this));
    getCommand("sethome").setExecutor(new CommandHome(this));
    
    //Teleport Command
    getCommand("tp").setExecutor(new CommandTeleportTPA(this));
    
    //Inventorys Commands
    getCommand("enderchest").setExecutor(new CommandInventorys(this));
    getCommand("clear").setExecutor(new CommandInventorys(this));
    getCommand("invsee").setExecutor(new CommandInventorys(this));
    
    //Player Commands
    getCommand("heal").setExecutor(new CommandPlayer(this));
    getCommand("fly").setExecutor(new CommandPlayer(this));
    
    //Nick Commands
    getCommand("nick").setExecutor(new CommandPlayer(this));
    
    //Broadcast
    getCommand("broadcast").setExecutor(new CommandPlayer(this));
    
    //Gamemode Command
    getCommand("gamemode").setExecutor(new CommandGamemode(this));
    
    //Time Command
    getCommand("sun").setExecutor(new CommandTimeWeather(this));
    getCommand("rain").setExecutor(new CommandTimeWeather(this));
    getCommand("day").setExecutor(new CommandTimeWeather(this));
    getCommand("night").setExecutor(new CommandTimeWeather(this));
  }
  
  /**
   * Asks Bukkit's services manager for a registered Vault Permission provider. permission stays
   * null when none is registered, and the returned boolean reports whether one was found.
   */
  private boolean setupPermissions()
  {
    RegisteredServiceProvider<Permission> permissionProvider = getServer()
        .getServicesManager().getRegistration(Permission.class);
    if (permissionProvider != null)
    {
      permission = permissionProvider.getProvider();
    }
    return (permission != null);
  }
  
  /**
   * Wraps FileConfiguration.load so callers need not handle checked exceptions. I/O and YAML parse
   * errors are printed to standard error and the method returns normally.
   */
  public void loadFile(File file, FileConfiguration cfg)
  {
    try
    {
      cfg.load(file);
    } catch (IOException | InvalidConfigurationException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Same wrapper for saving: an IOException is printed and not rethrown.
   */
  public void saveFile(File file, FileConfiguration cfg)
  {
    try
    {
      cfg.save(file);
    } catch (IOException e)
    {
      e.printStackTrace();
    }
    
  }

  private void firstTimeStarted(File file, FileConfiguration cfg)
  {
    // The message values contain '&' colour codes and a literal [player] token, stored as plain
    // text.
    configcfg.set("config.ServerMessages.JoinMessage", "&a[player] joined!");
    configcfg.set("config.ServerMessages.LeaveMessage", "&a[player] leaved!");
    configcfg.set("config.ServerMessages.enableJoinLeaveMessages", true);
    configcfg.set("config.ServerMessages.newPlayerMessage",
        "&5[player] is new here! Welcome!");
    configcfg.set("config.ServerMessages.enableNewPlayerMessage", true);
    configcfg.set("config.Spawn.enableSpawnMessage", true);

    // Saving writes the defaults to disk so the file exists on the next start and this branch is
    // skipped.
    saveFile(configfile, configcfg);
  }

  /**
   * Builds a Location from keys under path; for example, path "spawn" reads spawn.world, spawn.x,
   * spawn.y, spawn.z, spawn.Yaw and spawn.Pitch (the last two are capitalised). Missing numeric
   * keys read as 0.0.
   */
  public Location getLoc(File file, FileConfiguration cfg, String path)
  {
    String world = cfg.getString(path + ".world");
    double X = cfg.getDouble(path + ".x");
    double Y = cfg.getDouble(path + ".y");
    double Z = cfg.getDouble(path + ".z");
    double Yaw = cfg.getDouble(path + ".Yaw");
    double Pitch = cfg.getDouble(path + ".Pitch");

    // An unloaded or unknown world name makes getWorld return null, giving a Location with a null
    // world.
    Location loc = new Location(Bukkit.getWorld(world), X, Y, Z);
    // Yaw and pitch are stored as doubles and narrowed to float, which Location requires.
    loc.setYaw((float) Yaw);
    loc.setPitch((float) Pitch);

    return loc;
  }
  
  /**
   * Returns null when setupPermissions found no provider.
   */
  public Permission getPermission()
  {
    return permission;
  }
}
