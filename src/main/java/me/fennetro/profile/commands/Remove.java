/*
 * Clears the caller's profile by setting all six profile columns to "-", the same placeholder
 * JoinEvent inserts. The row itself is kept, so later commands can still update it.
 */
package me.fennetro.profile.commands;

import me.fennetro.profile.Main;
import me.fennetro.profile.handlers.ICommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Remove implements ICommand {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player player = (Player) sender;
        if (!player.hasPermission("profile.remove")) {
            return true;
        }
        // Any arguments after "remove" are ignored; only the caller's own UUID is matched.
        if (Main.getMySQL().update("UPDATE users SET name = ?, age = ?, country = ?, youtube = ?, contact = ?, description = ? WHERE uuid = ?", "-", "-", "-", "-", "-", "-", player.getUniqueId().toString()) > 0) {
            player.sendMessage(ChatColor.GREEN + "Removed profile!");
        } else {
            player.sendMessage(ChatColor.RED + "Could not remove profile!");
        }
        return false;
    }
}
