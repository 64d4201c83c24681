package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's CompoundTag: named values; a missing or other-typed value reads as empty, 0 or false. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Set<String> m_128431_() {
        return values.keySet();
    }

    public void m_128365_(String key, Tag value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    /** The list under key when its elements are of the given type (8: text), else an empty list. */
    public ListTag m_128437_(String key, int type) {
        // Any type but 8 gives an empty list here; Minecraft returns a list of that type.
        return values.get(key) instanceof ListTag value && type == 8 && value.stream().allMatch(StringTag.class::isInstance)
                ? value : new ListTag();
    }
}
