package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft's CommandSourceStack: who runs a command, the console (no player) or a player. */
public class CommandSourceStack {
    private static final SimpleCommandExceptionType NOT_PLAYER =
            new SimpleCommandExceptionType(() -> "A player is required to run this command here");

    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw NOT_PLAYER.create();
        return player;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    /** Shows the message to the source and, when broadcast, to every other online op. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        Component shown = message.get();
        show(shown);
        if (!broadcast) return;
        // Ops get the very component shown to the source, with no gamerule check; Minecraft wraps
        // it in grey italics with the source's name and obeys sendCommandFeedback.
        for (ServerPlayer op : server.m_6846_().m_11314_()) {
            if (op != player && op.m_20310_(2)) op.m_5661_(shown, false);
        }
    }

    /**
     * Takes plain text here; Minecraft's sendFailure takes a Component.
     */
    public void sendFailure(String error) {
        show(Component.m_237113_(error).m_130940_(ChatFormatting.RED));
    }

    private void show(Component message) {
        if (player != null) player.m_5661_(message, false);
        else System.out.println("[console] " + message.toAnsi(null));
    }
}
