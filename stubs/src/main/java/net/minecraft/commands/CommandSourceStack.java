// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_230896_, MinecraftServer m_81377_)
{
}
