package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Brigadier's CommandDispatcher: a tree of nodes, walked one space-separated word at a
 * time. A literal equal to the word wins over an argument; a node whose requirement fails does not
 * exist for that source.
 */
public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN =
            new SimpleCommandExceptionType(() -> "Unknown or incomplete command");

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Runs the command of the node where the input ends. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.trim().split(" +")) node = child(node, word, source, arguments);
        if (node.command == null) throw UNKNOWN.create();
        return node.command.run(new CommandContext<>(source, arguments));
    }

    /** Suggestions for the last word of the input, the one being typed. */
    @SuppressWarnings("unchecked")
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < words.length - 1; i++) node = child(node, words[i], source, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
        for (ArgumentBuilder<S, ?> child : node.children.values()) {
            if (!child.requirement.test(source)) continue;
            if (child instanceof RequiredArgumentBuilder) {
                SuggestionProvider<S> suggestions = ((RequiredArgumentBuilder<S, ?>) child).suggestions;
                if (suggestions != null) suggestions.getSuggestions(new CommandContext<>(source, arguments), builder);
            } else if (child.name.startsWith(builder.getRemaining())) {
                builder.suggest(child.name);
            }
        }
        return builder.build();
    }

    private ArgumentBuilder<S, ?> child(ArgumentBuilder<S, ?> node, String word, S source,
                                        Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> literal = node.children.get(word);
        if (literal instanceof LiteralArgumentBuilder && literal.requirement.test(source)) return literal;
        // Only the first argument child whose requirement passes is tried, and its parse error is
        // thrown at once, unlike Brigadier, which tries every argument child and keeps the best
        // parse.
        for (ArgumentBuilder<S, ?> child : node.children.values()) {
            if (child instanceof RequiredArgumentBuilder<?, ?> argument && child.requirement.test(source)) {
                arguments.put(argument.name, argument.type.parse(word));
                return child;
            }
        }
        throw UNKNOWN.create();
    }
}
