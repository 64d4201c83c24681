package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.Locale;

/** Stand-in for Minecraft's SharedSuggestionProvider: suggests the candidates that start with what is typed. */
public class SharedSuggestionProvider {
    public static List<String> m_82970_(Iterable<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String candidate : candidates) {
            // Returns the list itself; Minecraft returns a CompletableFuture of Suggestions.
            if (candidate.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(candidate);
        }
        return builder.build();
    }
}
