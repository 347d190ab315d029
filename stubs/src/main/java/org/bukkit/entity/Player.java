// Stand-in for the Bukkit server API: a player with a name, a UUID made from it, and an operator flag.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

    private final String name;
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    // No permission is declared, so each goes to operators only
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
