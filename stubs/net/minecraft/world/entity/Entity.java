package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Stand-in for Minecraft's Entity, here only ever a player: a name, a UUID derived from it (the same on
 * every run), a tick count and the capabilities attached to it.
 */
public class Entity {
    public int f_19797_;
    private final Level level;
    private final String name;
    private final UUID uuid;
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Level m_9236_() {
        return level;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public UUID m_20148_() {
        return uuid;
    }

    /** The capability's value for this entity, attached on first use. */
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Attaches whatever is asked for; in Forge an unattached capability gives an empty
        // LazyOptional.
        return LazyOptional.of((T) capabilities.computeIfAbsent(capability, Capability::attach));
    }
}
