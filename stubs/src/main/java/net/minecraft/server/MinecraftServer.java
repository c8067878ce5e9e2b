// Stand-in for Minecraft's server, with a console that loads a mod and plays it from standard input.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer
{
    private final CommandStorage storage = new CommandStorage();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final Level level;

    private MinecraftServer(long seed)
    {
        level = new Level(this, seed);
    }

    public CommandStorage m_129897_()
    {
        return storage;
    }

    public Level m_129783_()
    {
        return level;
    }

    public PlayerList m_6846_()
    {
        return playerList;
    }

    public static class CommandStorage extends HashMap<ResourceLocation, CompoundTag>
    {
        public CompoundTag m_78044_(ResourceLocation id)
        {
            return getOrDefault(id, new CompoundTag());
        }

        public void m_78046_(ResourceLocation id, CompoundTag tag)
        {
            put(id, tag);
        }
    }

    public class PlayerList
    {
        public ServerPlayer m_11259_(UUID uuid)
        {
            return find(player -> player.m_20149_().equals(uuid.toString()));
        }
    }

    private ServerPlayer find(Predicate<ServerPlayer> test)
    {
        return level.m_6907_().stream().filter(test).findFirst().orElse(null);
    }

    /**
     * Unlike Minecraft's server, main takes a mod class name and a seed, loads that one mod, and
     * then plays console lines from standard input: joins, leaves, tick counts, chat commands, tab
     * completions and player actions.
     */
    public static void main(String[] args) throws Exception
    {
        Class<?> mod = Class.forName(args[0]);
        String modid = mod.getAnnotation(Mod.class).value();
        IEventBus modBus = new IEventBus();
        mod.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
        modBus.post(new DeferredRegister.RegisterEvent());
        Component.LANG.putAll(new Gson().fromJson(new InputStreamReader(mod.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")), Map.class));
        MinecraftServer server = new MinecraftServer(Long.parseLong(args[1]));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        out("Loaded " + modid);
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine())
        {
            server.run(input.nextLine());
        }
    }

    private void run(String line) throws ReflectiveOperationException
    {
        String[] words = line.split(" ");
        List<ServerPlayer> players = level.m_6907_();
        String name = words[0].matches("join|leave") ? words[1] : words[0];
        ServerPlayer player = find(online -> online.name.equals(name));
        String rest = line.substring(words[0].length() + 1);
        CommandSourceStack source = new CommandSourceStack(player, this);
        if (words[0].equals("join"))
        {
            players.add(new ServerPlayer(name));
            out(name + " joined the game");
        }
        else if (words[0].equals("tick"))
        {
            // The particles tally exists only in these stubs; it is zeroed for each tick line and
            // printed once that line's ticks have run.
            players.forEach(online -> online.particles = 0);
            for (int i = Integer.parseInt(rest); i > 0; i--)
            {
                level.time++;
                // One event per tick, whereas Forge posts a START and an END phase for each tick.
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(this));
            }
            players.forEach(online -> out(online.name + " received " + online.particles + " particles"));
        }
        else if (player == null)
        {
            out("No player " + name);
        }
        else if (words[0].equals("leave"))
        {
            players.remove(player);
            out(name + " left the game");
        }
        else if (rest.startsWith("/"))
        {
            try
            {
                dispatcher.execute(rest.substring(1), source);
            }
            catch (NoSuchElementException e)
            {
                out(e.getMessage());
            }
            catch (RuntimeException e)
            {
                out("Command failed: " + e);
            }
        }
        else if (rest.startsWith("tab /"))
        {
            out("Suggestions: " + String.join(" ", dispatcher.getCompletionSuggestions(rest.substring(5), source).join().list()));
        }
        else if (words[1].equals("give"))
        {
            Item item = ForgeRegistries.ITEMS.get(words[2]);
            player.hand = item == null ? player.hand : new ItemStack(item);
            out(item == null ? "Unknown item " + words[2] : "Gave " + words[2] + " to " + name);
        }
        else if (words[1].equals("tp"))
        {
            player.x = Double.parseDouble(words[2]);
            player.z = Double.parseDouble(words[3]);
        }
        else if (words[1].equals("sneak"))
        {
            player.sneaking = words[2].equals("on");
        }
        else if (words[1].equals("use") && player.hand != null)
        {
            player.hand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        }
        else if (words[1].equals("where"))
        {
            System.out.printf("%s at %.1f %.1f %.1f yaw %.1f pitch %.1f%n", name, player.x, player.y, player.z, player.yaw, player.pitch);
        }
    }

    private static void out(String text)
    {
        System.out.println(text);
    }
}
