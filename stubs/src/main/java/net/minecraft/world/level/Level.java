// Stand-in for Minecraft's level: the overworld.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Level
{
    public boolean f_46443_;
    public long time;
    private final MinecraftServer server;
    private final long seed;
    private final List<ServerPlayer> players = new ArrayList<>();

    public Level(MinecraftServer server, long seed)
    {
        this.server = server;
        this.seed = seed;
    }

    public MinecraftServer m_7654_()
    {
        return server;
    }

    public long m_7328_()
    {
        return seed;
    }

    public long m_46467_()
    {
        return time;
    }

    public int m_5736_()
    {
        return 63;
    }

    public List<ServerPlayer> m_6907_()
    {
        return players;
    }

    public void m_8624_(ServerPlayer player, DustParticleOptions type, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed)
    {
        if (player.m_20275_(x, y, z) < (force ? 512 * 512 : 32 * 32))
        {
            // Adds count to the player's tally instead of sending a packet as Minecraft does.
            player.particles += count;
        }
    }
}
