// Stand-in for the Bukkit server API: not a real game server.
package org.bukkit;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }
}
