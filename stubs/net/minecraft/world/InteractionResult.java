package net.minecraft.world;

/** Stand-in for Minecraft's InteractionResult: how a use ended. */
public enum InteractionResult {
    PASS, FAIL
}
