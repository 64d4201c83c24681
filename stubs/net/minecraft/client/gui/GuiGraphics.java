package net.minecraft.client.gui;

/** Stand-in for Minecraft's GuiGraphics: each draw is printed, labelled with whose screen it is on. */
public class GuiGraphics {
    private final String screen;

    public GuiGraphics(String screen) {
        this.screen = screen;
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("[%s] \"%s\" at %d,%d colour #%08X%n", screen, text, x, y, color);
    }
}
