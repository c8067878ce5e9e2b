// Stand-in for Minecraft's dust particle options.
package net.minecraft.core.particles;

public class DustParticleOptions
{
    public static final DustParticleOptions f_123656_ = new DustParticleOptions();
}
