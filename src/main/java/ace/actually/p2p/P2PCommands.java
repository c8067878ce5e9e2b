/*
 * Builds the "/p2p" command with two branches over the shared POINTS compound. "leaderboards
 * <route>" prints every stored time for one route. "look <point>" turns the player toward a stored
 * point. Routes are stored as keys like "10,-5->3,7" but typed as "10v-5to3v7", and points are
 * typed as "xvz". The suggestion providers encode the stored data into that typed form, and the
 * handlers decode it back, so both sides must keep the same separators.
 */
package ace.actually.p2p;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class P2PCommands
{
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        dispatcher.register(Commands.m_82127_("p2p")
                .then(Commands.m_82127_("leaderboards")
                        .then(Commands.m_82129_("route", StringArgumentType.string()).suggests(P2PCommands::suggestRoutes)
                        .executes((context)->
                        {

                            ServerPlayer player = context.getSource().m_81375_();
                            // Decoding reverses suggestRoutes, for example "10v-5to3v7" becomes
                            // "10,-5->3,7". This works because the coordinates contain only digits
                            // and minus signs.
                            String route = StringArgumentType.getString(context,"route").replace("v",",").replace("to","->");

                            CompoundTag points = context.getSource().m_81377_().m_129897_().m_78044_(P2P.POINTS);
                            CompoundTag times = points.m_128469_("times");
                            // Type 10 is the NBT compound type of each entry. A route with no entries
                            // gives an empty list, so only the header line is sent.
                            ListTag timesForPos = times.m_128437_(route, 10);
                            // The header is always sent. A route with no entries prints only this
                            // line.
                            player.m_213846_(Component.m_237113_(route +" ").m_7220_(Component.m_237115_("pocketwatch.leaderboard")));
                            // Entries are printed in the order they were appended, not sorted. The
                            // stored time is in ticks, and long division by 20 truncates to whole
                            // seconds, so 125 ticks prints as 6.
                            for(int i=0;i<timesForPos.size();i++)
                            {
                                CompoundTag iTime = timesForPos.m_128728_(i);
                                player.m_213846_(Component.m_237113_(P2P.playerNameFromUUID(context.getSource().m_81377_(),iTime.m_128461_("uuid"))).m_130946_(": "+iTime.m_128454_("time")/20+" ").m_7220_(Component.m_237115_("pocketwatch.seconds")));
                            }
                            // Returns 1 on every path; unknown routes still count as a successful
                            // run.
                            return 1;
                        }))

            ).then(Commands.m_82127_("look")
                    .then(Commands.m_82129_("point",StringArgumentType.string()).suggests(P2PCommands::suggestPoints)
                    .executes((context)->
                        {

                            // The point must look like "-12v40", which splits into ["-12", "40"].
                            // Without a "v", pos has one element and pos[1] throws
                            // ArrayIndexOutOfBoundsException. Non-numeric parts make parseInt
                            // throw NumberFormatException.
                            String[] pos = StringArgumentType.getString(context,"point").split("v");

                            ServerPlayer player = context.getSource().m_81375_();
                            // The target is the stored x,z without the +.5 centring used by the
                            // particle columns. The height is the player's value from m_20186_.
                            player.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(Integer.parseInt(pos[0]),player.m_20186_(),Integer.parseInt(pos[1])));
                            return 1;

                        })
            ))


                );
    }

    /**
     * Suggests every stored point in the "xvz" form that the look handler splits on "v", for
     * example [-12, 40] becomes "-12v40". Before the first tick has generated points, the list is
     * empty and nothing is suggested.
     */
    private static CompletableFuture<Suggestions> suggestPoints(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder)
    {
        CompoundTag points = context.getSource().m_81377_().m_129897_().m_78044_(P2P.POINTS);
        ListTag positions = points.m_128437_("positions",11);

        for(int i=0;i<positions.size();i++)
        {
            int[] pos = positions.m_128767_(i);

            builder.suggest(pos[0]+"v"+pos[1]);
        }

        return  builder.buildFuture();
    }

    /**
     * Brigadier's unquoted strings do not allow ',' or '>', so each stored key is rewritten to be
     * typeable without quotes. For example "10,-5->3,7" becomes "10v-5to3v7", which the
     * leaderboards handler decodes back.
     */
    private static CompletableFuture<Suggestions> suggestRoutes(CommandContext<CommandSourceStack> context, SuggestionsBuilder builder)
    {
        CompoundTag points = context.getSource().m_81377_().m_129897_().m_78044_(P2P.POINTS);
        CompoundTag times = points.m_128469_("times");

        for(String route : times.m_128431_())
        {
            builder.suggest(route.replace(",","v").replace("->","to"));
        }
        return builder.buildFuture();
    }


}
