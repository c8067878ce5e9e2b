// Stand-in for Minecraft's command builders.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands
{
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name)
    {
        return new LiteralArgumentBuilder<>(name);
    }

    public static LiteralArgumentBuilder.Argument<CommandSourceStack> m_82129_(String name, StringArgumentType type)
    {
        // Ignores the type; any word is accepted.
        return new LiteralArgumentBuilder.Argument<>(name);
    }
}
