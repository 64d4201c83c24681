package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier's DoubleArgumentType: any decimal number. */
public class DoubleArgumentType {
    public static ArgumentType<Double> doubleArg() {
        return word -> {
            try {
                // Unlike Brigadier, this accepts NaN, Infinity and exponents such as 1e5.
                return Double.parseDouble(word);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException(() -> "Invalid double '" + word + "'");
            }
        };
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }
}
