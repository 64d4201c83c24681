package net.minecraft.resources;

/** Stand-in for Minecraft's ResourceKey: names one registered thing, such as the overworld. */
public final class ResourceKey<T> {
}
