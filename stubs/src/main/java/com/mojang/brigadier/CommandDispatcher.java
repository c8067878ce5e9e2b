// Stand-in for Brigadier's dispatcher: runs and completes commands typed as words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S>
{
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command)
    {
        root.then(command);
    }

    public int execute(String input, S source)
    {
        String[] words = input.split(" ");
        Map<String, String> arguments = new HashMap<>();
        LiteralArgumentBuilder<S> node = walk(words, words.length, arguments);
        if (node == null || node.command == null)
        {
            // Unknown input throws NoSuchElementException here, where Brigadier throws
            // CommandSyntaxException.
            throw new NoSuchElementException("Unknown command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source)
    {
        String[] words = input.split(" ", -1);
        Map<String, String> arguments = new HashMap<>();
        LiteralArgumentBuilder<S> node = walk(words, words.length - 1, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        if (node != null)
        {
            for (LiteralArgumentBuilder<S> child : node.children)
            {
                if (child instanceof LiteralArgumentBuilder.Argument<S> argument)
                {
                    argument.provider.apply(new CommandContext<>(source, arguments), builder);
                }
                else if (child.name.startsWith(words[words.length - 1]))
                {
                    builder.suggest(child.name);
                }
            }
        }
        return builder.buildFuture();
    }

    private LiteralArgumentBuilder<S> walk(String[] words, int count, Map<String, String> arguments)
    {
        LiteralArgumentBuilder<S> node = root;
        for (int i = 0; i < count; i++)
        {
            String word = words[i];
            // An argument child takes any word and the first match in list order wins, whereas
            // Brigadier prefers a matching literal.
            node = node.children.stream().filter(child -> child instanceof LiteralArgumentBuilder.Argument || child.name.equals(word)).findFirst().orElse(null);
            if (node == null)
            {
                return null;
            }
            arguments.put(node.name, word);
        }
        return node;
    }
}
