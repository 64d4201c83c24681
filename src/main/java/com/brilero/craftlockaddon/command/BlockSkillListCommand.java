/*
 * Lets operators see and toggle blocks on single skills. The bare command or lista prints every
 * skill in five rarity groups, with each name coloured by its state in ShopLockData and clickable
 * to run the opposite toggle. A skill argument alone reports that skill's state, and with on or
 * off it sets it; both first check the id against SkillRarity.ALL, which also feeds tab
 * completion.
 */
package com.brilero.craftlockaddon.command;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.brilero.craftlockaddon.data.SkillRarity;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;

public class BlockSkillListCommand {

    /**
     * Shared error thrown by set and status for ids outside SkillRarity.ALL, so a typed name that
     * is not in the list fails before any data is touched.
     */
    private static final SimpleCommandExceptionType SKILL_DESCONHECIDA =
            new SimpleCommandExceptionType(Component.m_237113_("Skill desconhecida. Use /blockskill para ver a lista."));

    private static final SuggestionProvider<CommandSourceStack> SUGGEST_SKILLS =
            (ctx, builder) -> SharedSuggestionProvider.m_82970_(SkillRarity.ALL, builder);

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal("blockskill")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> list(ctx.getSource()))
                .then(Commands.m_82127_("lista")
                        .executes(ctx -> list(ctx.getSource())))
                .then(Commands.m_82129_("skill", StringArgumentType.word())
                        .suggests(SUGGEST_SKILLS)
                        .executes(ctx -> status(ctx.getSource(), StringArgumentType.getString(ctx, "skill")))
                        .then(Commands.m_82127_("on")
                                .executes(ctx -> set(ctx.getSource(), StringArgumentType.getString(ctx, "skill"), true)))
                        .then(Commands.m_82127_("off")
                                .executes(ctx -> set(ctx.getSource(), StringArgumentType.getString(ctx, "skill"), false))))
        );
    }

    private static int list(CommandSourceStack source) {
        ShopLockData data = ShopLockData.get(source.m_81377_());
        // The header count and the return value come from SkillRarity.ALL, not from the five
        // groups printed below.
        int total = SkillRarity.ALL.size();
        source.m_288197_(() -> Component.m_237113_("=== Skills do CraftLock (" + total + ") ===")
                .m_130940_(ChatFormatting.GOLD), false);

        printGroup(source, data, "Comuns", SkillRarity.COMMON);
        printGroup(source, data, "Raras", SkillRarity.RARE);
        printGroup(source, data, "Epicas", SkillRarity.EPIC);
        printGroup(source, data, "Lendarias", SkillRarity.LEGENDARY);
        printGroup(source, data, "Miticas", SkillRarity.MYTHIC);

        source.m_288197_(() -> Component.m_237113_("Vermelho = bloqueada. Clique no nome para alternar.")
                .m_130940_(ChatFormatting.DARK_GRAY), false);
        return total;
    }

    private static void printGroup(CommandSourceStack source, ShopLockData data, String titulo, Set<String> ids) {
        source.m_288197_(() -> Component.m_237113_("- " + titulo + ":")
                .m_130940_(ChatFormatting.AQUA), false);
        // Each group is built into one chat line, and its heading is sent as a separate message
        // above it.
        MutableComponent linha = Component.m_237119_();
        boolean primeiro = true;
        // Sorting gives alphabetical order whatever order the set iterates in. For example, ids
        // {b, a} become "a, b", with the separator added before every entry except the first.
        for (String id : ids.stream().sorted().toList()) {
            if (!primeiro) linha.m_7220_(Component.m_237113_(", ").m_130940_(ChatFormatting.DARK_GRAY));
            linha.m_7220_(entrada(data, id));
            primeiro = false;
        }
        // An empty group still sends an empty line after its heading.
        source.m_288197_(() -> linha, false);
    }

    private static MutableComponent entrada(ShopLockData data, String id) {
        boolean blocked = data.isSkillBlocked(id);
        // The click runs the command that flips the current state: a blocked skill offers off, and
        // a free one offers on.
        String proximo = blocked ? "off" : "on";
        return Component.m_237113_(id).m_130938_(style -> style
                .m_131140_(blocked ? ChatFormatting.RED : ChatFormatting.GREEN)
                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/blockskill " + id + " " + proximo))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                        Component.m_237113_((blocked ? "Liberar " : "Bloquear ") + id))));
    }

    private static int set(CommandSourceStack source, String id, boolean blocked) throws CommandSyntaxException {
        if (!SkillRarity.ALL.contains(id)) {
            throw SKILL_DESCONHECIDA.create();
        }

        // Only ids in SkillRarity.ALL reach this point, so setSkillBlocked never receives a name
        // outside the list.
        ShopLockData.get(source.m_81377_()).setSkillBlocked(id, blocked);
        // rarityOf is called only after the membership check, so it always gets a listed id.
        source.m_288197_(() -> Component.m_237113_("Skill " + id + " (" + SkillRarity.rarityOf(id) + ") "
                        + (blocked ? "BLOQUEADA." : "LIBERADA."))
                .m_130940_(blocked ? ChatFormatting.RED : ChatFormatting.GREEN), true);
        return 1;
    }

    private static int status(CommandSourceStack source, String id) throws CommandSyntaxException {
        if (!SkillRarity.ALL.contains(id)) {
            throw SKILL_DESCONHECIDA.create();
        }

        ShopLockData data = ShopLockData.get(source.m_81377_());
        boolean blocked = data.isSkillBlocked(id);
        source.m_288197_(() -> Component.m_237113_(id + " (" + SkillRarity.rarityOf(id) + "): "
                        + (blocked ? "BLOQUEADA" : "LIBERADA"))
                .m_130940_(blocked ? ChatFormatting.RED : ChatFormatting.GREEN), false);
        // Returns 1 for blocked and 0 for free, the same convention as the rarity toggles.
        return blocked ? 1 : 0;
    }
}
