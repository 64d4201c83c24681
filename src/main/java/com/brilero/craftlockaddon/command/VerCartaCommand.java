/*
 * Prints a player's card to the command sender. The card shows a header, position, Overall against
 * Potential, a line with a 20-segment bar for each of the six stats, the stat total and available
 * TP. showCarta reads the player's variables once and builds every line from that snapshot. stat
 * builds each stat line, colorFor picks its colour and orNone supplies the placeholder for an
 * empty position. Nothing is changed and nothing is broadcast.
 */
package com.brilero.craftlockaddon.command;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.newcraftlock.network.CraftlockModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /vercarta            -> voce
 * /vercarta <usuario>  -> outro jogador
 *
 * Mostra os status de carta do jogador (PAC/SHO/PAS/DRI/DEF/PHY)
 * com uma barrinha visual de progresso.
 */
public class VerCartaCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("vercarta")
                .requires(s -> s.m_6761_(2))
                .executes(ctx -> showCarta(ctx.getSource(), ctx.getSource().m_81375_()))
                .then(Commands.m_82129_("usuario", EntityArgument.m_91466_())
                        .executes(ctx -> showCarta(ctx.getSource(), EntityArgument.m_91474_(ctx, "usuario")))));
    }

    private static int showCarta(CommandSourceStack source, ServerPlayer target) {
        // A missing capability falls back to a fresh PlayerVariables, so the card shows its
        // default values instead of failing.
        var vars = target.getCapability(CraftlockModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CraftlockModVariables.PlayerVariables());

        long overall = Math.round(vars.Overall);
        long overallMax = Math.round(vars.Potential); // teto = Potential

        long tp = Math.round(vars.TP);

        source.m_288197_(() -> Component.m_237113_("=== Carta de " + target.m_7755_().getString() + " ===")
                .m_130940_(ChatFormatting.GOLD), false);
        source.m_288197_(() -> Component.m_237113_("Posicao: ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(orNone(vars.Position)).m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237113_("   Overall: ").m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_(overall + " / " + overallMax).m_130940_(ChatFormatting.WHITE)), false);

        // The labels are padded with trailing spaces to the length of the longest one so that the
        // numbers start in the same column.
        source.m_288197_(() -> stat("PAC (Velocidade)", vars.PAC), false);
        source.m_288197_(() -> stat("SHO (Chute)     ", vars.SHO), false);
        source.m_288197_(() -> stat("PAS (Passe)     ", vars.PAS), false);
        source.m_288197_(() -> stat("DRI (Drible)    ", vars.DRI), false);
        source.m_288197_(() -> stat("DEF (Defesa)    ", vars.DEF), false);
        source.m_288197_(() -> stat("PHY (Fisico)    ", vars.PHY), false);

        // Sums the unrounded values and rounds once. For example, six stats of 10.4 each show as
        // 10, but the total reads 62, not 60.
        long total = Math.round(vars.PAC + vars.SHO + vars.PAS + vars.DRI + vars.DEF + vars.PHY);
        source.m_288197_(() -> Component.m_237113_("Total de pontos: ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(String.valueOf(total)).m_130940_(ChatFormatting.WHITE))
                .m_7220_(Component.m_237113_("   TP disponivel: ").m_130940_(ChatFormatting.YELLOW))
                .m_7220_(Component.m_237113_(String.valueOf(tp)).m_130940_(ChatFormatting.WHITE)), false);
        return 1;
    }

    /** Monta uma linha "LABEL 85 [barra]" com 20 tracos, preenchidos em proporcao a 99. */
    private static Component stat(String label, double value) {
        long points = Math.round(value);
        // Bar length is points/99 of 20, rounded. For example, 85 gives 17.17, so 17 filled and 3
        // empty segments. The clamp keeps values above 99 at 20 and negative values at 0, so the
        // repeat counts never go negative.
        int filled = (int) Math.max(0, Math.min(20, Math.round((points / 99.0) * 20)));
        return Component.m_237113_(label + " ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(String.format("%3d", points)).m_130940_(colorFor(points)))
                .m_7220_(Component.m_237113_(" [").m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(Component.m_237113_("|".repeat(filled)).m_130940_(colorFor(points)))
                .m_7220_(Component.m_237113_("|".repeat(20 - filled)).m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(Component.m_237113_("]").m_130940_(ChatFormatting.DARK_GRAY));
    }

    private static ChatFormatting colorFor(long points) {
        // Colour bands: 85 and above is green, 70–84 yellow, 50–69 gold and below 50 red. The
        // number and the filled segments share this colour.
        if (points >= 85) return ChatFormatting.GREEN;
        if (points >= 70) return ChatFormatting.YELLOW;
        if (points >= 50) return ChatFormatting.GOLD;
        return ChatFormatting.RED;
    }

    private static String orNone(String value) {
        // Null, blank or "none" in any letter case all show as "Nenhuma".
        return (value == null || value.isBlank() || value.equalsIgnoreCase("none")) ? "Nenhuma" : value;
    }
}
