package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's TickEvent: posted at the START and END of a tick. */
public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class PlayerTickEvent extends TickEvent {
        public final Entity player;

        public PlayerTickEvent(Phase phase, Entity player) {
            super(phase);
            this.player = player;
        }
    }
}
