package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's Component: chat text made of coloured parts. */
public interface Component extends Message {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    MutableComponent m_6881_();

    /** The text as the console shows it: each coloured part in its ANSI colour, reset after. */
    String toAnsi(ChatFormatting inherited);
}
