package net.minecraftforge.common.capabilities;

import java.util.function.Supplier;

/** Stand-in for Forge's Capability: data a mod attaches to an entity, made by the given factory. */
public class Capability<T> {
    private final Supplier<T> factory;

    public Capability(Supplier<T> factory) {
        this.factory = factory;
    }

    public T attach() {
        return factory.get();
    }
}
