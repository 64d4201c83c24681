package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Stand-in for Forge's PlayerContainerEvent: a player and a menu. */
public class PlayerContainerEvent extends PlayerEvent {
    private final AbstractContainerMenu container;

    public PlayerContainerEvent(Entity player, AbstractContainerMenu container) {
        super(player);
        this.container = container;
    }

    public AbstractContainerMenu getContainer() {
        return container;
    }

    /** Posted after the player opened the menu. */
    public static class Open extends PlayerContainerEvent {
        public Open(Entity player, AbstractContainerMenu container) {
            super(player, container);
        }
    }
}
