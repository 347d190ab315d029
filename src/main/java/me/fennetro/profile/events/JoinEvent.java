package me.fennetro.profile.events;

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
        Main.getMySQL().update("INSERT INTO users (uuid, name, age, country, youtube, description, contact) VALUES (?, ?, ?, ?, ?, ?, ?)", uuid.toString(), "-", "-", "-", "-", "-","-");
    }
}
