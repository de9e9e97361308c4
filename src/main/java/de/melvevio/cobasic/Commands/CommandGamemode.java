/*
 * Handles the gamemode command. One argument changes the sender's own mode, and two arguments
 * change the mode of a named online player. The first argument must be exactly "0" to "3", mapped
 * to SURVIVAL, CREATIVE, ADVENTURE and SPECTATOR. Anything else, or zero or more than two
 * arguments, gets the syntax message. Each mode is gated by either the blanket node or a per-mode
 * node, with separate ".other" nodes for targeting someone else.
 */
package de.melvevio.cobasic.Commands;

import de.melvevio.cobasic.CoBasic;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGamemode implements CommandExecutor
{

  private CoBasic plugin;

  public CommandGamemode(CoBasic plugin)
  {
    this.plugin = plugin;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String alias,
      String[] args)
  {
    /*
     * Gamemode 0 -> Survival 1 -> Creative 2 -> Adventure 3 -> Spectator
     */

    if (args.length == 0 || args.length > 2)
    {
      // This covers both zero arguments and more than two. Returning true keeps Bukkit from also
      // printing the plugin.yml usage text.
      sender.sendMessage("§cSyntax: /gm <0|1|2|3> [Player]");
      return true;

    } else if (args.length <= 2)
    {
      if (args.length == 1)
      {
        // Only the one-argument form needs a player sender. The two-argument form uses only
        // sender, so the console can set another player's mode.
        if (!(sender instanceof Player))
        {
          sender.sendMessage(plugin.noPlayer);
          return true;
        }
        Player p = (Player) sender;

        //Gamemode Survival (0)
        if (args[0].equalsIgnoreCase("0"))
        {
          // Either node is enough. For example, a player holding only cobasic.gamemode.1 can
          // switch to creative but gets noPermission for "0".
          if (p.hasPermission("cobasic.gamemode")
              || p.hasPermission("cobasic.gamemode.0"))
          {
            p.setGameMode(GameMode.SURVIVAL);
            p.sendMessage(

            plugin.prefix + "§aGamemode changed to: §bSurvival");

          } else
          {
            p.sendMessage(plugin.noPermission);
          }
          // Returns true whether or not the mode changed, so a denied request still counts as
          // handled.
          return true;
        }
        //Gamemode Creative (1)
        else if (args[0].equalsIgnoreCase("1"))
        {
          if (p.hasPermission("cobasic.gamemode")
              || p.hasPermission("cobasic.gamemode.1"))
          {
            p.setGameMode(GameMode.CREATIVE);
            p.sendMessage(plugin.prefix + "§aGamemode changed to: §bCreative");
          } else
          {
            p.sendMessage(plugin.noPermission);
          }
          return true;
        }
        //Gamemode Adventure (2)
        else if (args[0].equalsIgnoreCase("2"))
        {
          if (p.hasPermission("cobasic.gamemode")
              || p.hasPermission("cobasic.gamemode.2"))
          {
            p.setGameMode(GameMode.ADVENTURE);
            p.sendMessage(plugin.prefix + "§aGamemode changed to: §bAdventure");
          } else
          {
            p.sendMessage(plugin.noPermission);
          }
          return true;
        }
        //Gamemode Spectator (3)
        else if (args[0].equalsIgnoreCase("3"))
        {
          if (p.hasPermission("cobasic.gamemode")
              || p.hasPermission("cobasic.gamemode.3"))
          {
            p.setGameMode(GameMode.SPECTATOR);
            p.sendMessage(plugin.prefix
                + "§aGamemode changed to: §bSpectator");
          } else
          {
            p.sendMessage(plugin.noPermission);
          }
          return true;
        } else
        {
          // A non-digit or out-of-range mode such as "creative" or "4" lands here; mode names are
          // not accepted.
          p.sendMessage("§cSyntax: /gm <0|1|2|3> [Player]");
          return true;
        }

      } else if (args.length == 2)
      {
        //Gamemode Survival Other (0)
        if (args[0].equalsIgnoreCase("0"))
        {
          // Permission is checked before the name lookup, so a sender without permission is not
          // told whether the target is online.
          if (sender.hasPermission("cobasic.gamemode.other")
              || sender.hasPermission("cobasic.gamemode.other.0"))
          {
            // Bukkit.getPlayer finds online players only and returns null otherwise. For example,
            // "/gm 0 Alex" with no matching player online sends playeroffline.
            Player target = Bukkit.getPlayer(args[1]);
            if (target != null)
            {
              target.setGameMode(GameMode.SURVIVAL);

              // Both the target and the sender are told. When the target is the sender, that
              // player gets both messages.
              target.sendMessage(plugin.prefix
                  + "§aGamemode changed to: §bSurvival");
              sender.sendMessage(plugin.prefix + "§aGamemode for §b"
                  + target.getName() + " §achanged to: §bSurvival");

              return true;
            } else
            {
              sender.sendMessage(plugin.playeroffline);
              return true;
            }

          } else
          {
            sender.sendMessage(plugin.noPermission);
            return true;
          }

        }
        //Gamemode Creative Other (1)
        else if (args[0].equalsIgnoreCase("1"))
        {
          // Same pattern as survival, with cobasic.gamemode.other.1 as the per-mode node.
          if (sender.hasPermission("cobasic.gamemode.other")
              || sender.hasPermission("cobasic.gamemode.other.1"))
          {
            Player target = Bukkit.getPlayer(args[1]);
            if (target != null)
            {
              target.setGameMode(GameMode.CREATIVE);

              target.sendMessage(plugin.prefix
                  + "§aGamemode changed to: §bCreative");
              sender.sendMessage(plugin.prefix + "§aGamemode for §b"
                  + target.getName() + " §achanged to: §bCreative");

              return true;
            } else
            {
              sender.sendMessage(plugin.playeroffline);
              return true;
            }

          } else
          {
            sender.sendMessage(plugin.noPermission);
            return true;
          }

        } else if (args[0].equalsIgnoreCase("2"))
        {
          // The adventure branch mirrors the others, using cobasic.gamemode.other.2.
          if (sender.hasPermission("cobasic.gamemode.other")
              || sender.hasPermission("cobasic.gamemode.other.2"))
          {
            Player target = Bukkit.getPlayer(args[1]);
            if (target != null)
            {
              target.setGameMode(GameMode.ADVENTURE);

              target.sendMessage(plugin.prefix
                  + "§aGamemode changed to: §bAdventure");
              sender.sendMessage(plugin.prefix + "§aGamemode for §b"
                  + target.getName() + " §achanged to: §bAdventure");

              return true;
            } else
            {
              sender.sendMessage(plugin.playeroffline);
              return true;
            }

          } else
          {
            sender.sendMessage(plugin.noPermission);
            return true;
          }
        } else if (args[0].equalsIgnoreCase("3"))
        {
          // The spectator branch uses cobasic.gamemode.other.3.
          if (sender.hasPermission("cobasic.gamemode.other")
              || sender.hasPermission("cobasic.gamemode.other.3"))
          {
            Player target = Bukkit.getPlayer(args[1]);
            if (target != null)
            {
              target.setGameMode(GameMode.SPECTATOR);

              target.sendMessage(plugin.prefix
                  + "§aGamemode changed to: §bSpectator");
              sender.sendMessage(plugin.prefix + "§aGamemode for §b"
                  + target.getName() + " §achanged to: §bSpectator");

              return true;
            } else
            {
              sender.sendMessage(plugin.playeroffline);
              return true;
            }

          } else
          {
            sender.sendMessage(plugin.noPermission);
            return true;
          }
        } else
        {
          // Two arguments with an invalid mode, such as "/gm 5 Alex", end here before any player
          // lookup.
          sender.sendMessage("§cSyntax: /gm <0|1|2|3> [Player]");
          return true;
        }
      }

    }

    return false;
  }
}
