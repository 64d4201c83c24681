package net.minecraft.nbt;

import java.io.Serializable;

/** Stand-in for Minecraft's Tag: a value of saved data; the stand-in tags are written with Java serialization. */
public interface Tag extends Serializable {
}
