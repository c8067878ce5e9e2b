// Stand-in for Minecraft's int array NBT tag.
package net.minecraft.nbt;

public record IntArrayTag(int[] value)
{
}
