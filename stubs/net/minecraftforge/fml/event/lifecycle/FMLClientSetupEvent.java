package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's FMLClientSetupEvent: client setup on the mod bus; enqueued work runs after it. */
public class FMLClientSetupEvent extends Event {
    public final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing here, while Forge returns a CompletableFuture.
     */
    public void enqueueWork(Runnable task) {
        work.add(task);
    }
}
