// Stand-in for Forge's event bus: posts events to registered @SubscribeEvent methods.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class IEventBus extends ArrayList<Object>
{
    public void register(Object listener)
    {
        add(listener);
    }

    public void post(Object event) throws ReflectiveOperationException
    {
        for (Object listener : this)
        {
            for (Method method : listener.getClass().getMethods())
            {
                // Ignores listener priority, which Forge's bus uses to order calls.
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
