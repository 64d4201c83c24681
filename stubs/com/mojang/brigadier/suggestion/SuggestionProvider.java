package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

/** Stand-in for Brigadier's SuggestionProvider: suggestions for the word being typed. */
@FunctionalInterface
public interface SuggestionProvider<S> {
    List<String> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;
}
