// Stand-in for Brigadier's builders, which here are the command tree's nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S>
{
    public final String name;
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String name)
    {
        this.name = name;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child)
    {
        // A second child with an existing name is kept beside it here, whereas Brigadier merges it
        // into the first.
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command)
    {
        this.command = command;
        return this;
    }

    public static class Argument<S> extends LiteralArgumentBuilder<S>
    {
        public BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> provider;

        public Argument(String name)
        {
            super(name);
        }

        public Argument<S> suggests(BiFunction<CommandContext<S>, SuggestionsBuilder, CompletableFuture<Suggestions>> provider)
        {
            this.provider = provider;
            return this;
        }
    }
}
