/*
 * Prints a player's sheet to the command sender: three skills, talent and Overall against
 * Potential, one chat line each, in that order. showFicha reads the player's variables once and
 * passes each label and value to line, which formats the line and substitutes a placeholder for
 * empty entries. The command is open to permission level 2, with no argument meaning the sender.
 * It changes nothing and always returns 1.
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
 * /verficha            -> sua ficha
 * /verficha <usuario>  -> ficha de outro jogador
 *
 * Mostra as skills, o talento e o overall atual/maximo do jogador.
 */
public class VerFichaCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("verficha")
                .requires(s -> s.m_6761_(2))
                .executes(ctx -> showFicha(ctx.getSource(), ctx.getSource().m_81375_()))
                .then(Commands.m_82129_("usuario", EntityArgument.m_91466_())
                        .executes(ctx -> showFicha(ctx.getSource(), EntityArgument.m_91474_(ctx, "usuario")))));
    }

    private static int showFicha(CommandSourceStack source, ServerPlayer target) {
        // A missing capability falls back to a fresh PlayerVariables, so the sheet shows its
        // default values.
        var vars = target.getCapability(CraftlockModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CraftlockModVariables.PlayerVariables());

        long overall = Math.round(vars.Overall);
        long overallMax = Math.round(vars.Potential); // teto = Potential

        source.m_288197_(() -> Component.m_237113_("=== Ficha de " + target.m_7755_().getString() + " ===")
                .m_130940_(ChatFormatting.GOLD), false);

        source.m_288197_(() -> line("Skill 1", vars.Skill1), false);
        source.m_288197_(() -> line("Skill 2", vars.Skill2), false);
        source.m_288197_(() -> line("Skill 3", vars.Skill3), false);
        source.m_288197_(() -> line("Talento", vars.Talent), false);
        // The Overall line passes its numbers as text, so it goes through the same empty check as
        // the skills but is never empty.
        source.m_288197_(() -> line("Overall", overall + " / " + overallMax), false);
        return 1;
    }

    private static Component line(String label, String value) {
        // Null, blank or "none" in any letter case show as "Nenhum(a)", the same rule
        // VerCartaCommand.orNone uses with its own placeholder.
        String shown = (value == null || value.isBlank() || value.equalsIgnoreCase("none"))
                ? "Nenhum(a)" : value;
        return Component.m_237113_(label + ": ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(shown).m_130940_(ChatFormatting.WHITE));
    }
}
