// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.Objects;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player, MinecraftServer m_81377_)
{
    public ServerPlayer m_81375_()
    {
        // Minecraft throws CommandSyntaxException; this stub, NullPointerException.
        return Objects.requireNonNull(player, "A player is required");
    }
}
