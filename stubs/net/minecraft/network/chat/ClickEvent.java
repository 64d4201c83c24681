package net.minecraft.network.chat;

/** Stand-in for Minecraft's ClickEvent: what clicking a chat part does. */
public record ClickEvent(Action action, String value) {
    public enum Action { RUN_COMMAND }
}
