// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /** Runs the command that the line names, with the arguments read from it. */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = parse(input, context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    /** What the arguments offer for the last, partial word of the line. */
    public List<String> getSuggestions(String input, S source) throws CommandSyntaxException {
        // Brigadier has no such method; its suggestions come from getCompletionSuggestions on a
        // parse result.
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        List<String> result = new ArrayList<>();
        for (ArgumentBuilder<S, ?> child : (start == 0 ? root : parse(input.substring(0, start - 1), context)).arguments) {
            if (child.provider != null) result.addAll(child.provider.getSuggestions(context, new SuggestionsBuilder()).join().list());
        }
        return result;
    }

    /** Walks the tree word by word, a literal first matching its own word, an argument reading its value. */
    private ArgumentBuilder<S, ?> parse(String input, CommandContext<S> context) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        ArgumentBuilder<S, ?> node = root;
        while (reader.canRead()) {
            if (node != root) reader.skip(); // the space between two words
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
            // The first child that reads successfully is taken, and its siblings are never retried
            // if a later word fails; Brigadier parses every matching child and keeps the best
            // result.
            for (ArgumentBuilder<S, ?> child : node.arguments) {
                reader.setCursor(start);
                if (child instanceof LiteralArgumentBuilder<?> literal) {
                    if (!reader.readUnquotedString().equals(literal.literal)) continue;
                } else {
                    RequiredArgumentBuilder<S, ?> argument = (RequiredArgumentBuilder<S, ?>) child;
                    try {
                        context.arguments.put(argument.name, argument.type.parse(reader));
                    } catch (CommandSyntaxException e) {
                        error = e;
                        continue;
                    }
                }
                next = child;
                break;
            }
            if (next == null) throw error;
            node = next;
        }
        return node;
    }
}
