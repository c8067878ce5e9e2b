// Stand-in for Forge's deferred register: fills its registry on the registry event.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public record DeferredRegister<T>(Map<String, T> registry, String modid, List<RegistryObject<T>> entries)
{
    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid)
    {
        return new DeferredRegister<>(registry, modid, new ArrayList<>());
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier)
    {
        // Duplicate names are accepted and the later one wins at fill, whereas Forge's
        // DeferredRegister throws.
        RegistryObject<T> entry = new RegistryObject<>(modid + ":" + name, supplier);
        entries.add(entry);
        return entry;
    }

    public void register(IEventBus bus)
    {
        bus.register(this);
    }

    @SubscribeEvent
    public void fill(RegisterEvent event)
    {
        entries.forEach(entry -> registry.put(entry.id(), entry.supplier().get()));
    }

    public static class RegisterEvent
    {
    }
}
