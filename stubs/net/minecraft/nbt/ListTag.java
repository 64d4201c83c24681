package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for Minecraft's ListTag: a list of tags. */
public class ListTag extends ArrayList<Tag> implements Tag {
    public String m_128778_(int index) {
        // An index out of range throws here; Minecraft returns an empty string.
        return get(index) instanceof StringTag text ? text.value() : "";
    }
}
