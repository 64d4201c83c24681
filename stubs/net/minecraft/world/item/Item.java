package net.minecraft.world.item;

/** Stand-in for Minecraft's Item: an item kind, known by the key it is registered under. */
public class Item {
}
