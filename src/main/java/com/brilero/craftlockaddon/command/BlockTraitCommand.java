/*
 * Operator command to view and toggle blocks on traits, keyed by the tokens of Traits.all() and
 * stored in ShopLockData. The list prints one line per trait in the map's iteration order. Each
 * line has a [X] or [ ] marker, a clickable display name that runs the opposite toggle, and the
 * token in grey. With a token argument the command reports or sets one trait; the input is
 * lowercased before validation, and chat messages show Traits.canonical for it.
 */
package com.brilero.craftlockaddon.command;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.brilero.craftlockaddon.data.Traits;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;

public class BlockTraitCommand {

    private static final SimpleCommandExceptionType TRAIT_DESCONHECIDA =
            new SimpleCommandExceptionType(Component.m_237113_("Trait desconhecida. Use /blocktrait para ver a lista."));

    /**
     * Suggestions offer the map keys, the same tokens that the list's click commands use.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST =
            (ctx, builder) -> SharedSuggestionProvider.m_82970_(Traits.all().keySet(), builder);

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal("blocktrait")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> list(ctx.getSource()))
                .then(Commands.m_82127_("lista")
                        .executes(ctx -> list(ctx.getSource())))
                .then(Commands.m_82129_("trait", StringArgumentType.word())
                        .suggests(SUGGEST)
                        .executes(ctx -> status(ctx.getSource(), StringArgumentType.getString(ctx, "trait")))
                        .then(Commands.m_82127_("on")
                                .executes(ctx -> set(ctx.getSource(), StringArgumentType.getString(ctx, "trait"), true)))
                        .then(Commands.m_82127_("off")
                                .executes(ctx -> set(ctx.getSource(), StringArgumentType.getString(ctx, "trait"), false))))
        );
    }

    private static int list(CommandSourceStack source) {
        ShopLockData data = ShopLockData.get(source.m_81377_());
        int total = Traits.all().size();
        source.m_288197_(() -> Component.m_237113_("=== Traits do CraftLock (" + total + ") ===")
                .m_130940_(ChatFormatting.GOLD), false);

        // Each trait gets its own chat message, unlike the skill list, which joins a group into
        // one line.
        for (Map.Entry<String, String> entry : Traits.all().entrySet()) {
            boolean blocked = data.isTraitBlocked(entry.getKey());
            source.m_288197_(() -> linha(entry.getKey(), entry.getValue(), blocked), false);
        }

        source.m_288197_(() -> Component.m_237113_("Vermelho = bloqueada. Clique no nome para alternar.")
                .m_130940_(ChatFormatting.DARK_GRAY), false);
        return total;
    }

    private static MutableComponent linha(String token, String nome, boolean blocked) {
        String proximo = blocked ? "off" : "on";
        // The marker repeats the state in text: blocked shows [X] and free shows [ ].
        MutableComponent base = Component.m_237113_(blocked ? " [X] " : " [ ] ").m_130940_(ChatFormatting.DARK_GRAY);
        MutableComponent nomeComp = Component.m_237113_(nome).m_130938_(style -> style
                .m_131140_(blocked ? ChatFormatting.RED : ChatFormatting.GREEN)
                .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/blocktrait " + token + " " + proximo))
                .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                        Component.m_237113_((blocked ? "Liberar " : "Bloquear ") + nome))));
        MutableComponent tokenComp = Component.m_237113_("  (" + token + ")").m_130940_(ChatFormatting.DARK_GRAY);
        // Joined as marker, name, then token in grey, for example " [ ] Name  (token)".
        return base.m_7220_(nomeComp).m_7220_(tokenComp);
    }

    private static int set(CommandSourceStack source, String token, boolean blocked) throws CommandSyntaxException {
        // Lowercasing with Locale.ROOT makes the match independent of the system locale, so "ABC"
        // and "abc" look up the same key.
        String chave = token.toLowerCase(Locale.ROOT);
        if (!Traits.exists(chave)) {
            throw TRAIT_DESCONHECIDA.create();
        }
        // The flag is stored under the lowercased key.
        ShopLockData.get(source.m_81377_()).setTraitBlocked(chave, blocked);
        // The display name for the message comes from Traits.canonical on that same key.
        String nome = Traits.canonical(chave);
        // This method only sets the flag; the messages describe what happens to players who have
        // the trait equipped, but that does not happen in this method.
        source.m_288197_(() -> Component.m_237113_(blocked
                        ? "Trait " + nome + " BLOQUEADA. Quem tiver ela equipada para de usar (a trait fica guardada)."
                        : "Trait " + nome + " LIBERADA. Quem teve ela guardada recebe de volta.")
                .m_130940_(blocked ? ChatFormatting.RED : ChatFormatting.GREEN), true);
        return 1;
    }

    private static int status(CommandSourceStack source, String token) throws CommandSyntaxException {
        String chave = token.toLowerCase(Locale.ROOT);
        if (!Traits.exists(chave)) {
            throw TRAIT_DESCONHECIDA.create();
        }
        ShopLockData data = ShopLockData.get(source.m_81377_());
        boolean blocked = data.isTraitBlocked(chave);
        source.m_288197_(() -> Component.m_237113_(Traits.canonical(chave) + ": "
                        + (blocked ? "BLOQUEADA" : "LIBERADA"))
                .m_130940_(blocked ? ChatFormatting.RED : ChatFormatting.GREEN), false);
        // 1 means blocked and 0 means free, as in the other toggle commands.
        return blocked ? 1 : 0;
    }
}
