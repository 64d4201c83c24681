/*
 * Registers an operator command that shows, sets or clears a player's rank in RankData, keyed by
 * the player's UUID. With only a player argument it runs status, which reports the stored rank
 * without changing it. With a number it runs set, which stores the rank, resends the player's
 * tab-list display name and messages both sides. Rank 0 means the player has no rank. The command
 * result is the rank involved.
 */
package com.brilero.craftlockaddon.command;

import com.brilero.craftlockaddon.data.RankData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.server.level.ServerPlayer;

/**
 * /setarrank <usuario> [numero]
 *
 * numero > 0 : define o rank (1..300).
 * numero = 0 : remove o rank.
 * sem numero : mostra o rank atual.
 */
public class SetarRankCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("setarrank")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("usuario", EntityArgument.m_91466_())
                        .executes(ctx -> status(ctx.getSource(), EntityArgument.m_91474_(ctx, "usuario")))
                        .then(Commands.m_82129_("numero", IntegerArgumentType.integer(0, RankData.MAX_RANK))
                                .executes(ctx -> set(ctx.getSource(), EntityArgument.m_91474_(ctx, "usuario"),
                                        IntegerArgumentType.getInteger(ctx, "numero"))))));
    }

    private static int set(CommandSourceStack source, ServerPlayer target, int rank) {
        RankData.get(source.m_81377_()).setRank(target.m_20148_(), rank);
        refreshTab(target);
        // A stored 0 counts as removal here and in status.
        if (rank <= 0) {
            source.m_288197_(() -> Component.m_237113_("Rank de " + target.m_7755_().getString() + " removido.")
                    .m_130940_(ChatFormatting.GRAY), true);
            target.m_5661_(Component.m_237113_("Voce nao tem mais rank.").m_130940_(ChatFormatting.GRAY), false);
            return 0;
        }
        source.m_288197_(() -> Component.m_237113_(target.m_7755_().getString() + " agora e o rank ")
                .m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_("#" + rank).m_130940_(RankData.colorFor(rank))), true);
        target.m_5661_(Component.m_237113_("Seu rank agora e ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_("#" + rank).m_130940_(RankData.colorFor(rank))), false);
        return rank;
    }

    private static int status(CommandSourceStack source, ServerPlayer target) {
        int rank = RankData.get(source.m_81377_()).getRank(target.m_20148_());
        // Not broadcast (false). A stored rank of 0 or less is reported as no rank.
        source.m_288197_(() -> rank <= 0
                ? Component.m_237113_(target.m_7755_().getString() + " nao tem rank.").m_130940_(ChatFormatting.GRAY)
                : Component.m_237113_(target.m_7755_().getString() + " e o rank ").m_130940_(ChatFormatting.YELLOW)
                        .m_7220_(Component.m_237113_("#" + rank).m_130940_(RankData.colorFor(rank))), false);
        return rank;
    }

    /** Reenvia a atualizacao de exibicao na aba para esse jogador aparecer na hora. */
    private static void refreshTab(ServerPlayer target) {
        // Builds an info-update packet that carries only the display-name action for this one
        // player and sends it to every connected player.
        target.f_8924_.m_6846_().m_11268_(new ClientboundPlayerInfoUpdatePacket(
                EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.UPDATE_DISPLAY_NAME), List.of(target)));
    }
}
