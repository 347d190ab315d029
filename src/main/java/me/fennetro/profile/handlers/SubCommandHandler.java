package me.fennetro.profile.handlers;

import java.util.HashMap;

import me.fennetro.profile.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of a command with sub-commands. The first word picks the sub-command; no word, or an
 * unknown one, runs the sub-command registered under the command's own name.
 */
public class SubCommandHandler implements CommandExecutor {

    private String name;
    private HashMap<String, ICommand> commands = new HashMap<String, ICommand>();

    public SubCommandHandler(String name) {
        this.name = name;
    }

    public void register(String word, ICommand command) {
        commands.put(word, command);
    }

    // Needs Main.getPlugin(), so the plugin must be set before this is called
    public void complete() {
        Main.getPlugin().getServer().getPluginCommand(name).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        ICommand command = args.length == 0 ? null : commands.get(args[0].toLowerCase());
        if (command == null) {
            command = commands.get(name);
        }
        command.onCommand(sender, cmd, commandLabel, args);
        return true;
    }
}
