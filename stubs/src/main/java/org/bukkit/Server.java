// Stand-in for the Bukkit server API: a console server, not a real game server. It loads each jar in
// plugins/ and reads lines from standard input: "join NAME", "op NAME" and "NAME /command WORDS...".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars)
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Loads the plug-in whose plugin.yml the loader finds, declares its commands and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put((String) name, new Command());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")), loader);
        plugin.onEnable();
    }

    /** Runs one console line. */
    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join")) {
            players.put(words[1], new Player(words[1]));
            pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
        } else if (words[0].equals("op")) {
            players.get(words[1]).setOp(true);
        } else {
            String label = words[1].substring(1);
            // Unlike Bukkit, no command permission is checked here and a false result sends no
            // usage message.
            commands.get(label).execute(players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    /** Finds online players only. */
    public Player getPlayer(String name) {
        // Exact name only, without the prefix matching Bukkit does; players never leave, so every
        // joined name counts as online.
        return players.get(name);
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
