/*
 * Registers an operator command, permission level 2, that edits one of seven numeric player
 * variables (six card stats and TP) with set, add or remover. Brigadier merges child nodes that
 * share a name, so the loop's 21 branches join under one usuario node, each ending in its own stat
 * and op literals. Each branch calls apply, which reads the current value with read and computes
 * and clamps the new one. It then stores the value with write, syncs the player's variables and
 * reports the change to both the sender and the target.
 */
package com.brilero.craftlockaddon.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.util.Locale;

import net.mcreator.newcraftlock.network.CraftlockModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * /editarstatus <usuario> <stat> set|add|remover <valor>
 *
 * stat: pac, sho, pas, dri, def, phy (cap 99) ou tp (TP disponivel, sem cap).
 */
public class EditarStatusCommand {

    /**
     * Every entry here needs a matching case in read and write, or read returns 0 and write does
     * nothing. "tp" is the only entry exempt from the 99 cap.
     */
    private static final String[] STATS = {"pac", "sho", "pas", "dri", "def", "phy", "tp"};
    private static final double STAT_MAX = 99;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        var root = Commands.m_82127_("editarstatus").requires(s -> s.m_6761_(2));
        for (String stat : STATS) {
            for (String op : new String[]{"set", "add", "remover"}) {
                root = root.then(Commands.m_82129_("usuario", EntityArgument.m_91466_())
                        .then(Commands.m_82127_(stat)
                                .then(Commands.m_82127_(op)
                                        .then(Commands.m_82129_("valor", DoubleArgumentType.doubleArg())
                                                .executes(ctx -> apply(ctx.getSource(),
                                                        EntityArgument.m_91474_(ctx, "usuario"),
                                                        stat, op, DoubleArgumentType.getDouble(ctx, "valor")))))));
            }
        }
        dispatcher.register(root);
    }

    /**
     * The two-slot array carries the old and new values out of the lambda, because a lambda cannot
     * assign local variables. If the capability is absent, nothing is written and the messages and
     * return value all report 0.
     */
    private static int apply(CommandSourceStack source, ServerPlayer target, String stat, String op, double valor) {
        double[] result = new double[2];
        target.getCapability(CraftlockModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            double atual = read(vars, stat);
            double novo = switch (op) {
                case "add" -> atual + valor;
                case "remover" -> atual - valor;
                // The default case handles "set", the only other op the command registers.
                default -> valor;
            };
            double max = stat.equals("tp") ? Double.MAX_VALUE : STAT_MAX;
            // Clamps to the range 0..max. For example, PAC at 95 plus 10 gives 105, which clamps
            // to 99. SHO at 30 minus 200 gives -170, which clamps to 0. TP has no upper bound but
            // still never goes below 0.
            novo = Math.max(0, Math.min(max, novo));
            write(vars, stat, novo);
            // Syncs after the write so the player sees the clamped value, not the previous one.
            vars.syncPlayerVariables(target);
            result[0] = atual;
            result[1] = novo;
        });
        String nome = stat.toUpperCase(Locale.ROOT);
        source.m_288197_(() -> Component.m_237113_(nome + " de " + target.m_7755_().getString() + ": ")
                .m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_(String.valueOf(Math.round(result[0])))
                        .m_130940_(ChatFormatting.GRAY))
                .m_7220_(Component.m_237113_(" -> ").m_130940_(ChatFormatting.DARK_GRAY))
                .m_7220_(Component.m_237113_(String.valueOf(Math.round(result[1])))
                        .m_130940_(ChatFormatting.GREEN)), true);
        target.m_5661_(Component.m_237113_("Seu " + nome + " agora e " + Math.round(result[1]))
                .m_130940_(ChatFormatting.AQUA), false);
        // The command result is the new value rounded, so 98.6 returns 99.
        return (int) Math.round(result[1]);
    }

    /**
     * Unknown stat names read as 0. Only names from STATS reach this method.
     */
    private static double read(CraftlockModVariables.PlayerVariables v, String stat) {
        return switch (stat) {
            case "pac" -> v.PAC;
            case "sho" -> v.SHO;
            case "pas" -> v.PAS;
            case "dri" -> v.DRI;
            case "def" -> v.DEF;
            case "phy" -> v.PHY;
            case "tp" -> v.TP;
            default -> 0;
        };
    }

    private static void write(CraftlockModVariables.PlayerVariables v, String stat, double value) {
        switch (stat) {
            case "pac" -> v.PAC = value;
            case "sho" -> v.SHO = value;
            case "pas" -> v.PAS = value;
            case "dri" -> v.DRI = value;
            case "def" -> v.DEF = value;
            case "phy" -> v.PHY = value;
            case "tp" -> v.TP = value;
            default -> {
            }
        }
    }
}
