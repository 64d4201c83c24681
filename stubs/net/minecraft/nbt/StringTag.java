package net.minecraft.nbt;

/** Stand-in for Minecraft's StringTag: a text value. */
public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }
}
