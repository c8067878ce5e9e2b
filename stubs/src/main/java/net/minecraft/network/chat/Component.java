// Stand-in for Minecraft's chat component: translation keys resolve from LANG.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Component
{
    public static final Map<String, String> LANG = new HashMap<>();
    private Supplier<String> text;

    private Component(Supplier<String> text)
    {
        this.text = text;
    }

    public static Component m_237113_(String text)
    {
        return new Component(() -> text);
    }

    public static Component m_237115_(String key)
    {
        // Resolves from LANG at each getString, not Minecraft's loaded language files.
        return new Component(() -> LANG.getOrDefault(key, key));
    }

    public Component m_7220_(Component sibling)
    {
        Supplier<String> head = text;
        text = () -> head.get() + sibling.getString();
        return this;
    }

    public Component m_130946_(String text)
    {
        return m_7220_(m_237113_(text));
    }

    public String getString()
    {
        return text.get();
    }
}
