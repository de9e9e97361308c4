/*
 * One executor serves clear, enderchest and invsee, picking the branch by the registered command
 * name rather than the typed label, so aliases reach the same code. All three are refused to
 * non-player senders. clear and enderchest act on the sender with no argument, or on a named
 * online player with one argument under a separate ".other" node. invsee requires exactly one
 * name.
 */
package de.melvevio.cobasic.Commands;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandInventorys implements CommandExecutor
{

  private CoBasic plugin;
  
  public CommandInventorys(CoBasic plugin)
  {
    this.plugin = plugin;
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label,
      String[] args)
  {
    
    // This check runs before dispatch, so the console cannot use even the forms that target
    // another player.
    if(!(sender instanceof Player))
    {
      sender.sendMessage(plugin.noPlayer);
      return true;
    }
    
    Player p = (Player) sender;
    
    // /enderchest [<Player>]
    // /clear [<Player>]
    // /invsee <Player>
    
    if(cmd.getName().equalsIgnoreCase("clear"))
    {
      if(args.length == 0)
      {
        if(p.hasPermission("cobasic.clear"))
        {
          p.getInventory().clear();
          p.sendMessage(plugin.prefix + "§aYour Inventory has been cleared!");
          return true;
        }else{
          p.sendMessage(plugin.noPermission);
          return true;
        }
        
      }else if(args.length == 1)
      {
        if(p.hasPermission("cobasic.clear.other"))
        {
          // Only online players are found, and any other name gets playeroffline.
          Player target = Bukkit.getPlayer(args[0]);
          
          if(target != null)
          {
            target.getInventory().clear();
            p.sendMessage(plugin.prefix + "§aThe Inventory from §b"+target.getName()+" §ahas been cleared!");
            target.sendMessage(plugin.prefix + "§aYour Inventory has been cleared!");
            return true;
          }else{
            p.sendMessage(plugin.playeroffline);
            return true;
          }
        }else{
          p.sendMessage(plugin.noPermission);
          return true;
        }
      }else{
        p.sendMessage(plugin.prefix+"§cSyntax: /clear [<Player>]");
        return true;
      }      
    }else if(cmd.getName().equalsIgnoreCase("enderchest"))
    {
      if(args.length == 0)
      {
        if(p.hasPermission("cobasic.enderchest"))
        {
          // The view shows the sender's live ender chest, so items moved in it change that chest
          // directly.
          p.openInventory(p.getEnderChest());
          return true;
        }else{
          p.sendMessage(plugin.noPermission);
          return true;
        }
        
      }else if(args.length == 1)
      {
        if(p.hasPermission("cobasic.enderchest.other"))
        {
          Player target = Bukkit.getPlayer(args[0]);
          
          if(target != null)
          {
            // Opens the target's live ender chest for the sender, so the sender's edits apply to
            // the target's stored items.
            p.openInventory(target.getEnderChest());
            p.sendMessage(plugin.prefix + "§aYou see the Enderchest from §b" + target.getName());
            return true;
          }else{
            p.sendMessage(plugin.playeroffline);
            return true;
          }
        }else{
          p.sendMessage(plugin.noPermission);
          return true;
        }
      }else{
        p.sendMessage(plugin.prefix+"§cSyntax: /enderchest [<Player>]");
        return true;
      }
    }else if(cmd.getName().equalsIgnoreCase("invsee"))
    {
      if(args.length == 1)
      {
        
        if(p.hasPermission("cobasic.invsee"))
        {
          // Bukkit.getPlayer returns an online Player, held here as OfflinePlayer. A null result
          // means no online match, reported as "does not exist" even for players who have joined
          // before.
          OfflinePlayer target = Bukkit.getPlayer(args[0]);
          
          if(target != null)
          {
            // target.getPlayer() yields that same online player, and the sender sees the live
            // inventory.
            p.openInventory(target.getPlayer().getInventory());
            return true;
          }else{
            p.sendMessage(plugin.prefix + "§cThis Player does not exist!");
            return true;
          }
        }else{
          p.sendMessage(plugin.noPermission);
          return true;
        }        
      }else{
        p.sendMessage(plugin.prefix+"§cSyntax: /invsee <Player>");
        return true;
      }
    }
    
    // Reached only if this executor is bound to a command name other than the three handled;
    // returning false makes Bukkit show that command's usage text.
    return false;
  }

}
