/*
 * Registers the pocketwatch item and the p2p command tree, and keeps one shared compound under the
 * POINTS key that the commands and the item read and write. On a server tick, if that compound has
 * no positions yet, 100 random x,z pairs in the -1000..1000 range are generated and saved back, so
 * later ticks reuse them. Each tick then draws a dust column over every stored point for players
 * carrying the "p2p_sr" tag. playerNameFromUUID turns stored UUID strings into names for
 * leaderboards and caches them in the same compound.
 */
package ace.actually.p2p;

import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(P2P.MODID)
@Mod.EventBusSubscriber(modid = P2P.MODID, bus=Mod.EventBusSubscriber.Bus.FORGE)
public class P2P
{
    public static final String MODID = "p2p";
    public static final DeferredRegister<Item> ITEMS
            = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);


    public static final RegistryObject<Item> POCKETWATCH
            = ITEMS.register("pocketwatch", () -> new PocketWatchItem(new Item.Properties()));

    public static final ResourceLocation POINTS = ResourceLocation.fromNamespaceAndPath(MODID,"points");

    public P2P(FMLJavaModLoadingContext context)
    {
        ITEMS.register(context.getModEventBus());
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event)
    {
        P2PCommands.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event)
    {
        // The compound is read again on every tick. Type 11 asks for int-array entries, matching
        // the IntArrayTag pairs written below, and gives an empty list until the first generation.
        CompoundTag points = event.getServer().m_129897_().m_78044_(POINTS);
        ListTag positions = points.m_128437_("positions", 11);
        // first run: generate the points from the world seed
        if(positions.isEmpty())
        {
            RandomSource rs = RandomSource.m_216335_(event.getServer().m_129783_().m_7328_());
            // Because the generator is seeded, regenerating for the same world yields the same 100
            // [x, z] pairs.
            for(int i=0;i<100;i++)
            {
                positions.add( new IntArrayTag( new int[]{ rs.m_216339_(-1000,1000), rs.m_216339_(-1000,1000) }));
            }
            // Putting the list back and storing the compound is what persists the points, so later
            // ticks skip this branch.
            points.m_128365_("positions", positions);
            event.getServer().m_129897_().m_78046_(POINTS, points);
        }
        // draw a particle column over each point for players who enabled it
        for(int i=0;i<positions.size();i++)
        {
            int[] pos = positions.m_128767_(i);

            // The column runs from the height given by m_5736_ up to 199, one particle per block
            // for each tagged player. If that start is 200 or more, no particles are drawn for the
            // point. The work per tick is about 100 points × column height × players.
            for(int j=event.getServer().m_129783_().m_5736_();j<200;j++)
            {
                // The lambda needs an effectively final copy of the loop counter.
                int finalJ = j;
                event.getServer().m_129783_().m_6907_().forEach(serverPlayer ->
                {
                    // PocketWatchItem adds and removes this tag, so only players who switched the
                    // display on see the columns.
                    if(serverPlayer.m_19880_().contains("p2p_sr"))
                    {
                        // The particle is centred on the block with the +.5 offsets. Count 1 with
                        // zero spread and speed places exactly one particle at each height.
                        event.getServer().m_129783_().m_8624_(serverPlayer,
                                DustParticleOptions.f_123656_, false, pos[0]+.5f,
                                finalJ, pos[1]+.5f, 1, 0,0,0,0);
                    }
                });

            }
        }
    }

    /**
     * The name comes from the cached "uuidToName" entry first. Failing that, it comes from an
     * online player with that UUID, whose name is then cached and saved. Otherwise the UUID string
     * itself is returned, so a player who is unseen and offline shows as a raw UUID on
     * leaderboards. UUID.fromString throws IllegalArgumentException if the string is not a valid
     * UUID.
     */
    public static String playerNameFromUUID(MinecraftServer server, String uuid)
    {
        CompoundTag points = server.m_129897_().m_78044_(POINTS);
        CompoundTag uuidToName = points.m_128469_("uuidToName");
        if(uuidToName.m_128441_(uuid))
        {
            return uuidToName.m_128461_(uuid);
        }
        else
        {
            ServerPlayer player = server.m_6846_().m_11259_(UUID.fromString(uuid));
            if(player==null)
            {
                return uuid;
            }
            else
            {
                String name = player.m_6302_();
                // Caching and saving here lets later lookups succeed after the player logs off.
                uuidToName.m_128359_(uuid, name);
                points.m_128365_("uuidToName",uuidToName);
                server.m_129897_().m_78046_(POINTS, points);
                return name;
            }
        }
    }
}
