package net.minecraftforge.common.util;

import java.util.function.Consumer;

/** Stand-in for Forge's LazyOptional: a capability's value, or none. */
public class LazyOptional<T> {
    private final T value;

    private LazyOptional(T value) {
        this.value = value;
    }

    /**
     * Holds the value itself, not lazily; Forge's of takes a supplier.
     */
    public static <T> LazyOptional<T> of(T value) {
        return new LazyOptional<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) consumer.accept(value);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
