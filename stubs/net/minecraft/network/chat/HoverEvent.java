package net.minecraft.network.chat;

/** Stand-in for Minecraft's HoverEvent: what hovering a chat part shows. */
public class HoverEvent {
    public final Action<?> action;
    public final Object value;

    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    public static final class Action<T> {
        public static final Action<Component> f_130831_ = new Action<>();
    }
}
