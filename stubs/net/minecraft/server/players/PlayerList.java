package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft's PlayerList: the online players; what is sent to all of them is printed once. */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /**
     * Matches names exactly, case included; Minecraft's getPlayerByName ignores case.
     */
    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }

    public void m_240416_(Component message, boolean overlay) {
        System.out.println((overlay ? "[all actionbar] " : "[all] ") + message.toAnsi(null));
    }

    public void m_11268_(ClientboundPlayerInfoUpdatePacket packet) {
        packet.displayNames.forEach((name, display) -> System.out.println("[tab] " + name + " -> " + display.toAnsi(null)));
    }
}
