// Stand-in for Minecraft's interaction result.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object)
{
}
