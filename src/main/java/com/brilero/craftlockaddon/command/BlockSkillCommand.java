/*
 * Builds two operator toggle commands, blocklendario and blockmitico, from one shared tree. Each
 * is bound to a getter and setter pair on ShopLockData for its rarity. Running the bare command or
 * its status literal reads the flag, while on and off write it and echo the new state in red or
 * green.
 */
package com.brilero.craftlockaddon.command;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class BlockSkillCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        register(dispatcher, "blocklendario", "Lendarias",
                ShopLockData::isLegendaryLocked, ShopLockData::setLegendaryLocked);
        register(dispatcher, "blockmitico", "Miticas",
                ShopLockData::isMythicLocked, ShopLockData::setMythicLocked);
    }

    /**
     * The label only feeds chat text. The getter and setter decide which flag the tree reads and
     * writes, so adding a rarity needs only another call above with its own pair.
     */
    private static void register(CommandDispatcher<CommandSourceStack> dispatcher,
                                 String name, String label,
                                 Predicate<ShopLockData> getter, BiConsumer<ShopLockData, Boolean> setter) {
        // The requires predicate guards the root, so a source that fails it can use none of the
        // sub-commands either.
        dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal(name)
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> status(ctx.getSource(), label, getter))
                .then(Commands.m_82127_("on")
                        .executes(ctx -> set(ctx.getSource(), label, setter, true)))
                .then(Commands.m_82127_("off")
                        .executes(ctx -> set(ctx.getSource(), label, setter, false)))
                .then(Commands.m_82127_("status")
                        .executes(ctx -> status(ctx.getSource(), label, getter)))
        );
    }

    private static int set(CommandSourceStack source, String label,
                           BiConsumer<ShopLockData, Boolean> setter, boolean locked) {
        // Looks up the data from the server on every run and holds no reference to it.
        ShopLockData data = ShopLockData.get(source.m_81377_());
        setter.accept(data, locked);
        // Feedback is sent with the flag true here, while status sends false for its read-only
        // report.
        source.m_288197_(() -> Component.m_237113_(locked
                        ? "Skills " + label + " BLOQUEADAS. Ninguem consegue equipar."
                        : "Skills " + label + " LIBERADAS.")
                .m_130940_(locked ? ChatFormatting.RED : ChatFormatting.GREEN), true);
        return 1;
    }

    private static int status(CommandSourceStack source, String label, Predicate<ShopLockData> getter) {
        ShopLockData data = ShopLockData.get(source.m_81377_());
        boolean locked = getter.test(data);
        source.m_288197_(() -> Component.m_237113_("Skills " + label + ": "
                        + (locked ? "BLOQUEADAS" : "LIBERADAS"))
                .m_130940_(locked ? ChatFormatting.RED : ChatFormatting.GREEN), false);
        // The result is 1 when locked and 0 when free, so the state can be read as the command's
        // result.
        return locked ? 1 : 0;
    }
}
