/*
 * Reads or sets the shop lock flag stored in ShopLockData, for operators at permission level 2.
 * The bare command and "status" only report the flag. "on" and "off" store it, and turning the
 * lock on also closes the open menu of every connected player below permission level 2.
 */
package com.brilero.craftlockaddon.command;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /travarloja       -> mostra o estado (sem alterar)
 * /travarloja on    -> trava
 * /travarloja off   -> libera
 * /travarloja status -> mostra o estado (sem alterar)
 */
public class TravarLojaCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("travarloja")
                .requires(s -> s.m_6761_(2))
                .executes(ctx -> status(ctx.getSource()))
                .then(Commands.m_82127_("on").executes(ctx -> set(ctx.getSource(), true)))
                .then(Commands.m_82127_("off").executes(ctx -> set(ctx.getSource(), false)))
                .then(Commands.m_82127_("status").executes(ctx -> status(ctx.getSource()))));
    }

    private static int set(CommandSourceStack source, boolean locked) {
        ShopLockData data = ShopLockData.get(source.m_81377_());
        // The flag is stored before menus are closed. A player who reopens a menu afterwards
        // therefore already meets the locked state.
        data.setLocked(locked);

        // Ao travar, fecha imediatamente o menu aberto de cada jogador que nao e OP.
        if (locked) {
            for (ServerPlayer player : source.m_81377_().m_6846_().m_11314_()) {
                // Players at permission level 2 keep their screen open, which matches the message
                // that OP keeps access.
                if (!player.m_20310_(2)) player.m_6915_();
            }
        }

        source.m_288197_(() -> Component.m_237113_(locked
                        ? "Loja TRAVADA para jogadores comuns (loja, fluxo, skills e banco). OP continua com acesso."
                        : "Loja LIBERADA.")
                .m_130940_(locked ? ChatFormatting.RED : ChatFormatting.GREEN), true);
        // set always returns 1, while status returns 1 for locked and 0 for unlocked.
        return 1;
    }

    private static int status(CommandSourceStack source) {
        boolean locked = ShopLockData.get(source.m_81377_()).isLocked();
        source.m_288197_(() -> Component.m_237113_("Loja: " + (locked ? "TRAVADA" : "LIBERADA"))
                .m_130940_(locked ? ChatFormatting.RED : ChatFormatting.GREEN), false);
        return locked ? 1 : 0;
    }
}
