/*
 * Prints the list of profile sub-commands to the player and ignores any arguments. It is
 * registered under the word "profile" in Main, alongside the eight sub-commands it lists.
 */
package me.fennetro.profile.handlers;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements ICommand {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player player = (Player) sender;
        // The numbered lines match the sub-commands registered in Main, so a new or renamed
        // sub-command needs its help line changed here too.
        player.sendMessage(ChatColor.AQUA + "-----Profile------");
        player.sendMessage(ChatColor.GOLD + "1. /profile name <name>");
        player.sendMessage(ChatColor.GOLD + "2. /profile age <age>");
        player.sendMessage(ChatColor.GOLD + "3. /profile country <country>");
        player.sendMessage(ChatColor.GOLD + "4. /profile youtube <youtube name>");
        player.sendMessage(ChatColor.GOLD + "5. /profile contact <contact>");
        player.sendMessage(ChatColor.GOLD + "6. /profile description <description>");
        player.sendMessage(ChatColor.GOLD + "7. /profile show <playername>");
        player.sendMessage(ChatColor.GOLD + "8. /profile remove");
        return false;
    }
}
