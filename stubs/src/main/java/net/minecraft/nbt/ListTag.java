// Stand-in for Minecraft's list NBT tag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Object>
{
    int type()
    {
        return get(0) instanceof CompoundTag ? 10 : get(0) instanceof ListTag ? 9 : 11;
    }

    /**
     * Both getters throw where Minecraft returns empties.
     */
    public int[] m_128767_(int index)
    {
        return ((IntArrayTag) get(index)).value();
    }

    public CompoundTag m_128728_(int index)
    {
        return (CompoundTag) get(index);
    }
}
