// Stand-in for the Bukkit server API: a plug-in's main class, with its config in its data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File dataFolder;
    private ClassLoader loader;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public void init(Server server, File dataFolder, ClassLoader loader) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    /** The data folder's config.yml, with the plug-in's own config.yml as defaults. */
    public FileConfiguration getConfig() {
        if (config == null)
            config = new FileConfiguration(new File(dataFolder, "config.yml"), loader.getResourceAsStream("config.yml"));
        return config;
    }

    public void saveConfig() {
        getConfig().save();
    }
}
