package net.minecraft.network.protocol.game;

import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft's ClientboundPlayerInfoUpdatePacket: carries each player's tab-list display name. */
public class ClientboundPlayerInfoUpdatePacket {
    public enum Action { UPDATE_DISPLAY_NAME }

    public final Map<String, Component> displayNames = new LinkedHashMap<>();

    /**
     * The actions are ignored; every packet here holds display names only.
     */
    public ClientboundPlayerInfoUpdatePacket(EnumSet<Action> actions, Collection<ServerPlayer> players) {
        for (ServerPlayer player : players) displayNames.put(player.m_7755_().getString(), player.getTabListDisplayName());
    }
}
