// Stand-in for Minecraft's random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's is an interface, not Random.
 */
public class RandomSource extends Random
{
    private RandomSource(long seed)
    {
        super(seed);
    }

    public static RandomSource m_216335_(long seed)
    {
        return new RandomSource(seed);
    }

    public int m_216339_(int min, int max)
    {
        return nextInt(min, max + 1);
    }
}
