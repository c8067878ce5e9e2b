// Stand-in for Minecraft's compound NBT tag: absent keys give empty values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Set;

public class CompoundTag extends HashMap<String, Object>
{
    public ListTag m_128437_(String key, int type)
    {
        return get(key) instanceof ListTag list && (list.isEmpty() || list.type() == type) ? list : new ListTag();
    }

    public CompoundTag m_128469_(String key)
    {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public String m_128461_(String key)
    {
        return get(key) instanceof String text ? text : "";
    }

    public long m_128454_(String key)
    {
        // Only a stored Long counts; Minecraft's getLong also reads other numeric tags.
        return get(key) instanceof Long number ? number : 0;
    }

    public int[] m_128465_(String key)
    {
        return get(key) instanceof IntArrayTag array ? array.value() : new int[0];
    }

    public boolean m_128441_(String key)
    {
        return containsKey(key);
    }

    public void m_128365_(String key, Object tag)
    {
        put(key, tag);
    }

    public void m_128359_(String key, String value)
    {
        put(key, value);
    }

    public void m_128356_(String key, long value)
    {
        put(key, value);
    }

    public void m_128385_(String key, int[] value)
    {
        put(key, new IntArrayTag(value));
    }

    public void m_128473_(String key)
    {
        remove(key);
    }

    public Set<String> m_128431_()
    {
        return keySet();
    }
}
