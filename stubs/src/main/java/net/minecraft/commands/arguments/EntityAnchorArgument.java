// Stand-in for Minecraft's entity anchor argument.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument
{
    public enum Anchor
    {
        EYES
    }
}
