/*
 * Stores the calling player's age from the word after the sub-command. It writes to the users row
 * keyed by the player's UUID, which JoinEvent creates on join.
 */
package me.fennetro.profile.commands;

import java.util.UUID;

import me.fennetro.profile.Main;
import me.fennetro.profile.handlers.ICommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Age implements ICommand {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player player = (Player) sender;
        if (!player.hasPermission("profile.age")) {
            // Players without the permission get no message at all.
            return true;
        }
        UUID uuid = player.getUniqueId();
        // For "/profile age 20", args is ["age", "20"], so the length is 2; the text is stored as
        // given, not parsed as a number.
        if (args.length == 2) {
            // update returns the affected row count, or 0 when no row matches the UUID or a
            // SQLException occurs.
            if (Main.getMySQL().update("UPDATE users SET age = ? WHERE uuid = ?", args[1], uuid.toString()) > 0) {
                player.sendMessage(ChatColor.GREEN + "Changed to " + args[1]);
            } else {
                player.sendMessage(ChatColor.RED + "Could not change it");
            }
        } else {
            player.sendMessage(ChatColor.RED + "Put in /profile age <age>");
            return true;
        }

        return false;
    }
}
