// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class Player
{
    public final String name;
    public final Set<String> tags = new HashSet<>();
    public double x, y = 64, z;
    public float yaw, pitch;
    public boolean sneaking;
    public ItemStack hand;
    public int particles;

    public Player(String name)
    {
        this.name = name;
    }

    public String m_6302_()
    {
        return name;
    }

    public String m_20149_()
    {
        // Built from the name alone, where Minecraft gives online players their profile's UUID.
        return UUID.nameUUIDFromBytes(name.getBytes()).toString();
    }

    public Set<String> m_19880_()
    {
        return tags;
    }

    public void m_20049_(String tag)
    {
        tags.add(tag);
    }

    public void m_20137_(String tag)
    {
        tags.remove(tag);
    }

    public boolean m_6047_()
    {
        return sneaking;
    }

    public ItemStack m_21120_(InteractionHand hand)
    {
        return this.hand;
    }

    public double m_20186_()
    {
        return y;
    }

    public double m_20275_(double x, double y, double z)
    {
        return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) + (z - this.z) * (z - this.z);
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target)
    {
        double dx = target.x() - x, dy = target.y() - y - 1.62, dz = target.z() - z;
        yaw = (float) Math.IEEEremainder(Math.toDegrees(Math.atan2(dz, dx)) - 90, 360);
        pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
    }

    public void m_213846_(Component message)
    {
        // Prints "[name] text" to standard output instead of sending it to the client.
        System.out.println("[" + name + "] " + message.getString());
    }
}
