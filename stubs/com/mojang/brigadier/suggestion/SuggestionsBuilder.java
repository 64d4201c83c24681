package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Brigadier's SuggestionsBuilder: the word typed so far and what is suggested for it. */
public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining;
    }

    public String getRemaining() {
        return remaining;
    }

    public SuggestionsBuilder suggest(String text) {
        suggestions.add(text);
        return this;
    }

    public List<String> build() {
        return suggestions;
    }
}
