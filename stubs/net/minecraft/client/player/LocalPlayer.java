package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's LocalPlayer: the player this client plays. */
public class LocalPlayer extends Entity {
    public LocalPlayer(Level level, String name) {
        super(level, name);
    }
}
