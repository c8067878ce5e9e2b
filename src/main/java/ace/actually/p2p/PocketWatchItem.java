/*
 * Handles use of the pocketwatch. A use when m_6047_ holds removes the "p2p_sr" tag. Otherwise a
 * use adds the tag when it is absent, and only a use by a player already tagged goes on to timing.
 * Timing finds a stored point near the player. The first such use records that point and the game
 * time on the held stack. A later use near a different point appends the elapsed ticks to that
 * route's list in the shared "times" compound, saves it, prints the route leaderboard and clears
 * the stack's run state.
 */
package ace.actually.p2p;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PocketWatchItem extends Item
{
    public PocketWatchItem(Properties properties)
    {
        super(properties);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
    {

        if(!world.f_46443_)
        {
            ItemStack heldItem = player.m_21120_(hand);

            if(heldItem.m_41720_()==this)
            {
                // This branch only switches display off and never times anything. In the else
                // branch, an untagged player only gets display switched on, so timing needs the
                // tag to be present already.
                if(player.m_6047_())
                {
                    player.m_213846_(Component.m_237115_("pocketwatch.hide_points"));
                    player.m_20137_("p2p_sr");
                    return super.m_7203_(world,player,hand);
                }
                else
                {
                    if(!player.m_19880_().contains("p2p_sr"))
                    {
                        player.m_213846_(Component.m_237115_("pocketwatch.see_points"));
                        player.m_20049_("p2p_sr");
                        return super.m_7203_(world,player,hand);
                    }

                }


                CompoundTag points = world.m_7654_().m_129897_().m_78044_(P2P.POINTS);
                ListTag positions = points.m_128437_("positions", 11);
                CompoundTag times = points.m_128469_("times");

                // The first point in list order whose m_20275_ result is below 5 wins, not
                // necessarily the nearest one. With no point in range, the use does nothing.
                int[] lastPos = null;
                for(int i=0;i<positions.size();i++)
                {
                    int[] pos = positions.m_128767_(i);
                    if(player.m_20275_(pos[0],player.m_20186_(),pos[1])<5)
                    {
                        lastPos = pos;
                        break;
                    }
                }
                if(lastPos==null)
                {
                    return super.m_7203_(world,player,hand);
                }


                // Run state lives on the held stack, so each watch tracks its own run.
                CompoundTag itemNbt = heldItem.m_41784_();

                if(itemNbt.m_128441_("lastPos"))
                {
                    int[] v = itemNbt.m_128465_("lastPos");
                    // Using the watch again at the start point keeps the original start time, so
                    // the run continues.
                    if(v[0]==lastPos[0] && v[1]==lastPos[1])
                    {
                        return super.m_7203_(world,player,hand);
                    }
                    else
                    {
                        // timeTaken is in game ticks. The chat message divides by 20f, so 250
                        // ticks shows 12.5 seconds, while the leaderboard below divides as a long
                        // and shows 12.
                        long timeTaken = world.m_46467_()-itemNbt.m_128454_("timing");
                        player.m_213846_(Component.m_237115_("pocketwatch.stop").m_130946_(" ").m_130946_(timeTaken/20f+"").m_130946_(" ").m_7220_(Component.m_237115_("pocketwatch.seconds")));

                        // The key keeps direction, so A->B and B->A get separate lists. Its
                        // "x,z->x,z" form is what P2PCommands encodes and decodes.
                        String route = v[0]+","+v[1]+"->"+lastPos[0]+","+lastPos[1];

                        // Type 10 selects compound entries. A new route gives an empty list that
                        // this entry starts.
                        ListTag timesForPos = times.m_128437_(route,10);
                        CompoundTag time = new CompoundTag();
                            time.m_128359_("uuid",player.m_20149_());
                            time.m_128356_("time", timeTaken);
                            time.m_128356_("setAfter", world.m_46467_());
                        timesForPos.add(time);
                        // Putting the list and compound back and storing them is what makes the
                        // new time persist.
                        times.m_128365_(route,timesForPos);
                        points.m_128365_("times", times);
                        world.m_7654_().m_129897_().m_78046_(P2P.POINTS, points);


                        player.m_213846_(Component.m_237113_(route+" ").m_7220_(Component.m_237115_("pocketwatch.leaderboard")));
                        // The printed list includes the entry just added, in insertion order.
                        for(int i=0;i<timesForPos.size();i++)
                        {
                            CompoundTag iTime = timesForPos.m_128728_(i);
                            player.m_213846_(Component.m_237113_(P2P.playerNameFromUUID(world.m_7654_(),iTime.m_128461_("uuid"))).m_130946_(": "+iTime.m_128454_("time")/20+" ").m_7220_(Component.m_237115_("pocketwatch.seconds")));
                        }



                        // Both keys are cleared, so the finish point does not become the next
                        // start. The next use near a point begins a new run.
                        itemNbt.m_128473_("lastPos");
                        itemNbt.m_128473_("timing");
                    }
                }
                else
                {
                    // This is the first use near a point with no run in progress. It stores the
                    // start point and the current game time.
                    itemNbt.m_128385_("lastPos",lastPos);
                    itemNbt.m_128356_("timing", world.m_46467_());
                    player.m_213846_(Component.m_237115_("pocketwatch.start"));
                }
            }
        }

        // Every path ends with the parent item's result, including uses where f_46443_ is true.
        return super.m_7203_(world,player,hand);

    }


}
