package net.minecraft.core;

/** Stand-in for Minecraft's Direction: the side a capability is asked for; the mod always passes null. */
public enum Direction {
}
