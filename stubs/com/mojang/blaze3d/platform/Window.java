package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's game Window: its width in scaled GUI pixels. */
public class Window {
    private final int guiScaledWidth;

    public Window(int guiScaledWidth) {
        this.guiScaledWidth = guiScaledWidth;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }
}
