package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/** Stand-in for Forge's MinecraftForge: the game's event bus, made anew by each start as a new game process would. */
public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
