package net.minecraft.server;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** Stand-in for Minecraft's server: one world (the overworld), its player list and its queue of work. */
public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<Level>, ServerLevel> levels;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(File worldFolder) {
        // Only the overworld; Minecraft's server also loads the nether and the end.
        levels = Map.of(Level.f_46428_, new ServerLevel(this, new DimensionDataStorage(new File(worldFolder, "data"))));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    /** Queues work that runs after what is running now. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runAllTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }
}
