// Stand-in for Forge's registry object.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public record RegistryObject<T>(String id, Supplier<? extends T> supplier)
{
}
