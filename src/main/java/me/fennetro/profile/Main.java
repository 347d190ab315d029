/*
 * Starts the profile plugin. It builds the shared MySQL helper from config values and exposes it
 * and the plugin instance through static getters. It then registers one ICommand per word under
 * the "profile" handler and adds the join listener that creates each player's database row.
 * Command classes and JoinEvent reach the database only through getMySQL, so both statics must be
 * set before any of them runs.
 */
package me.fennetro.profile;

import me.fennetro.profile.commands.Age;
import me.fennetro.profile.commands.Contact;
import me.fennetro.profile.commands.Country;
import me.fennetro.profile.commands.Description;
import me.fennetro.profile.commands.Name;
import me.fennetro.profile.commands.Remove;
import me.fennetro.profile.commands.Show;
import me.fennetro.profile.commands.Youtube;
import me.fennetro.profile.events.JoinEvent;
import me.fennetro.profile.handlers.MainCommand;
import me.fennetro.profile.handlers.MySQL;
import me.fennetro.profile.handlers.SubCommandHandler;
import me.fennetro.profile.setup.SetupMySQL;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    
    private static MySQL mysql;
    private static Plugin plugin;
    
    public void onEnable() {
        // The constructor only formats a JDBC URL from the host, port, user, password and database
        // config keys; no connection is opened until a query or update runs.
        mysql = new MySQL(getConfig().getString("host"), getConfig().getString("port"), getConfig().getString("user"), getConfig().getString("password"), getConfig().getString("database"));
        plugin = this;
        new SetupMySQL();
        getConfig();
        getConfig().options().copyDefaults(true);
        saveConfig();
        // Each handler is registered under the word it serves, and complete is called only after
        // every register call.
        SubCommandHandler command = new SubCommandHandler("profile");

        // Sub-commands
        command.register("profile", new MainCommand());
        command.register("name", new Name());
        command.register("age", new Age());
        command.register("country", new Country());
        command.register("youtube", new Youtube());
        command.register("description", new Description());
        command.register("contact", new Contact());
        command.register("show", new Show());
        command.register("remove", new Remove());
        command.complete();
        registerEvents();
    }

    private void registerEvents() {
        // The listener is owned by this plugin, so it receives join events for as long as the
        // plugin is enabled.
        getServer().getPluginManager().registerEvents(new JoinEvent(), this);
    }

    // Getter for plugin, so we can access from other classes
    public static Plugin getPlugin() {
        return plugin;
    }

    // Getter for MySQL, so we can access from other classes
    public static MySQL getMySQL() {
        return mysql;
    }
}
