/*
 * Handles /afk by toggling the sender's name in the plugin's shared afk list and broadcasting the
 * change to every player; only players holding cobasic.afk may use it.
 */
package de.melvevio.cobasic.Commands;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandAFK implements CommandExecutor
{

  private CoBasic plugin;
  
  public CommandAFK(CoBasic plugin)
  {
    this.plugin = plugin;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label,
      String[] args)
  {
    // /afk
    
    if(!(sender instanceof Player))
    {
      // Console and other non-player senders stop here.
      sender.sendMessage(plugin.noPlayer);
      return true;
    }
    
    Player p = (Player) sender;
    
    if(args.length == 0)
    {
      if(p.hasPermission("cobasic.afk"))
      {
        // List membership decides the direction: an absent name is added and announced as AFK, and
        // a present name is removed and announced as back.
        if(!plugin.afk.contains(p.getName()))
        {
          //Setze Spieler Abwesend
          Bukkit.broadcastMessage(plugin.prefix + "§b" + p.getName() + " §6is now AFK.");
          plugin.afk.add(p.getName());
          
          for(Player all : Bukkit.getOnlinePlayers())
          {
            p.sendMessage(all.getName());
          }
          return true;
        }else{
          //Setze Spieler Anwesend
          Bukkit.broadcastMessage(plugin.prefix + "§b" + p.getName() + " §6is no longer AFK.");
          plugin.afk.remove(p.getName());
          return true;
        }        
      }else{
        p.sendMessage(plugin.noPermission);
        return true;
      }
    }else{
      // Any argument at all, such as "/afk now", gets this syntax message instead of toggling.
      p.sendMessage("§cSyntax: /afk");
      return true;
    }
  }
}
