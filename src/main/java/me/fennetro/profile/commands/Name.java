/*
 * Writes the one word after the sub-command into the sender's name column, matched by UUID, after
 * a profile.name permission check.
 */
package me.fennetro.profile.commands;

import java.util.UUID;

import me.fennetro.profile.Main;
import me.fennetro.profile.handlers.ICommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Name implements ICommand {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player player = (Player) sender;
        // No message is sent without the permission.
        if (!player.hasPermission("profile.name")) {
            return true;
        }
        UUID uuid = player.getUniqueId();
        if (args.length == 2) {
            if (Main.getMySQL().update("UPDATE users SET name = ? WHERE uuid = ?", args[1], uuid.toString()) > 0) {
                player.sendMessage(ChatColor.GREEN + "Changed to " + args[1]);
            } else {
                player.sendMessage(ChatColor.RED + "Could not change it");
            }
        } else {
            player.sendMessage(ChatColor.RED + "Put in /profile name <name>");
            return true;
        }

        // SubCommandHandler ignores this value and always returns true itself, so true and false
        // here lead to the same outcome.
        return false;
    }
}
