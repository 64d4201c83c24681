package net.minecraft.world.level;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft's Level: a world and the players in it. */
public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>();

    public abstract List<? extends Entity> m_6907_();
}
