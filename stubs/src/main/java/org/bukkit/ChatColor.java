// Stand-in for the Bukkit server API: a colour becomes the section sign and code that a game client reads.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GOLD('6'), GREEN('a'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
