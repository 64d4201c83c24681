package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

/** Stand-in for Minecraft's EntityArgument: a player's name, resolved among the online players. */
public class EntityArgument {
    private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(() -> "No player was found");

    public static ArgumentType<String> m_91466_() {
        // Takes a bare name only; Minecraft also accepts selectors such as @p.
        return name -> name;
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().m_81377_().m_6846_().getPlayerByName(context.getArgument(name, String.class));
        if (player == null) throw NO_PLAYER.create();
        return player;
    }
}
