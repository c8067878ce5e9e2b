// Stand-in for Brigadier's suggestions builder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder extends ArrayList<String>
{
    public void suggest(String text)
    {
        add(text);
    }

    public CompletableFuture<Suggestions> buildFuture()
    {
        // Unsorted, duplicates kept, unlike Brigadier's.
        return CompletableFuture.completedFuture(new Suggestions(this));
    }
}
