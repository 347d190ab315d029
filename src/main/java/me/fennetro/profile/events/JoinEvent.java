/*
 * Makes sure every joining player has a users row. It checks for an existing id by UUID and
 * inserts a row with "-" in each profile column only when none is found, which is what the update
 * commands rely on.
 */
package me.fennetro.profile.events;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.fennetro.profile.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        // Only id is selected because the result is used just to test whether a row exists.
        List<HashMap<String, Object>> results = Main.getMySQL().query("SELECT id FROM users WHERE uuid = ?", uuid.toString());
        // A null result means the lookup failed, so no insert is attempted when it is unknown
        // whether a row already exists.
        if (results != null && results.isEmpty()) {
            Main.getMySQL().update("INSERT INTO users (uuid, name, age, country, youtube, description, contact) VALUES (?, ?, ?, ?, ?, ?, ?)", uuid.toString(), "-", "-", "-", "-", "-","-");
        }
    }
}
