// Stand-in for Minecraft's interaction hand.
package net.minecraft.world;

public enum InteractionHand
{
    MAIN_HAND
}
