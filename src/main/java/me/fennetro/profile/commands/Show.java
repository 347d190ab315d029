/*
 * Prints another online player's stored profile to the caller. It looks up the target by name and
 * reads their users row by UUID. It then prints each known column that is present in the result
 * map.
 */
package me.fennetro.profile.commands;

import java.util.HashMap;
import java.util.List;

import me.fennetro.profile.Main;
import me.fennetro.profile.handlers.ICommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Show implements ICommand {

    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        Player player = (Player) sender;
        if (!player.hasPermission("profile.show")) {
            return true;
        }
        // The command needs exactly the sub-command word and one player name, for example ["show",
        // "Steve"].
        if (args.length != 2) {
            player.sendMessage(ChatColor.RED + "Put in /profile show <playername>");
            return true;
        }
        // Only online players are found, so a profile stored for an offline player cannot be shown
        // this way.
        Player target = Bukkit.getServer().getPlayer(args[1]);
        if (target == null) {
            player.sendMessage(ChatColor.RED + args[1] + " is not online");
            return true;
        }
        List<HashMap<String, Object>> results = Main.getMySQL().query("SELECT * FROM users WHERE uuid = ?", target.getUniqueId().toString());
        // query returns null only when a SQLException occurred, which is kept apart from an empty
        // list meaning no row exists.
        if (results == null) {
            player.sendMessage(ChatColor.RED + "Could not load profile");
            return true;
        }
        // With no row for the target, nothing is printed and the caller gets no message.
        if (!results.isEmpty()) {
            HashMap<String, Object> result = results.get(0);
            // Map keys are the column names from the result metadata, so a column missing from the
            // table is skipped; id and uuid from SELECT * are never printed.
            if (result.containsKey("name")) {
                player.sendMessage(ChatColor.AQUA + "Name: " + ChatColor.GOLD + result.get("name"));
            }
            if (result.containsKey("age")) {
                player.sendMessage(ChatColor.AQUA + "Age: " + ChatColor.GOLD + result.get("age"));
            }
            if (result.containsKey("country")) {
                player.sendMessage(ChatColor.AQUA + "Country: " + ChatColor.GOLD + result.get("country"));
            }
            if (result.containsKey("youtube")) {
                player.sendMessage(ChatColor.AQUA + "Youtube: " + ChatColor.GOLD + result.get("youtube"));
            }
            if (result.containsKey("contact")) {
                player.sendMessage(ChatColor.AQUA + "Contact: " + ChatColor.GOLD + result.get("contact"));
            }
            if (result.containsKey("description")) {
                player.sendMessage(ChatColor.AQUA + "Description: " + ChatColor.GOLD + result.get("description"));
            }
        }
        return false;
    }
}
