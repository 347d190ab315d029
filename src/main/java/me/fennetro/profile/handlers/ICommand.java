/*
 * Contract each profile sub-command implements to receive sender and arguments.
 */
package me.fennetro.profile.handlers;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface ICommand {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
