/*
 * Before each GUI render, draws one line of text in the top-right corner of the screen; the text
 * comes from a procedure in the base mod, called for the local player.
 */
package com.brilero.craftlockaddon.client;

import net.mcreator.newcraftlock.procedures.ReturnPassPlayerProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TargetOverlayRenderer {
    private static final int COR = 0xFFFF00FF;
    private static final int MARGEM = 4;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Pre event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // No player exists until the client is in a world, for example on the title screen.
        if (player == null) return;

        String texto = ReturnPassPlayerProcedure.execute(player);
        if (texto == null || texto.isBlank()) return;

        Font font = Minecraft.m_91087_().f_91062_;
        GuiGraphics graphics = event.getGuiGraphics();

        // Right-aligns the text. With a width of 320 and text 60 wide, x is 320 - 60 - 4 = 256.
        int x = event.getWindow().m_85445_() - font.m_92895_(texto) - MARGEM;
        int y = MARGEM;

        graphics.m_280056_(font, texto, x, y, COR, false);
    }
}
