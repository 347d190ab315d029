/*
 * Stores the calling player's country, which may span several words. The text is written to the
 * users row keyed by the player's UUID, and the player is told whether a row changed.
 */
package me.fennetro.profile.commands;

import java.util.Arrays;
import java.util.UUID;

import me.fennetro.profile.Main;
import me.fennetro.profile.handlers.ICommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Country implements ICommand {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player player = (Player) sender;
        if (!player.hasPermission("profile.country")) {
            return true;
        }
        UUID uuid = player.getUniqueId();
        // Every word after args[0] is stored, joined by single spaces.
        if (args.length >= 2) {
            // For "/profile country New Zealand", args is ["country", "New", "Zealand"], and the
            // copied range joins to "New Zealand".
            String country = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
            // A result of 0 covers both a missing row and a database error, because MySQL.update
            // swallows SQLException and returns 0.
            if (Main.getMySQL().update("UPDATE users SET country = ? WHERE uuid = ?", country, uuid.toString()) > 0) {
                player.sendMessage(ChatColor.GREEN + "Changed to " + country);
            } else {
                player.sendMessage(ChatColor.RED + "Could not change it");
            }
        } else {
            player.sendMessage(ChatColor.RED + "Put in /profile country <country>");
            return true;
        }

        return false;
    }
}
