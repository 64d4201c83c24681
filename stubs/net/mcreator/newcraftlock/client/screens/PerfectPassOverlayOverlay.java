package net.mcreator.newcraftlock.client.screens;

import net.mcreator.newcraftlock.procedures.ReturnPassPlayerProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Stand-in for the host mod's stock pass overlay: the pass target's text, white, at the top centre of the HUD. */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class PerfectPassOverlayOverlay {
    @SubscribeEvent
    public static void eventHandler(RenderGuiEvent.Pre event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        event.getGuiGraphics().m_280056_(Minecraft.m_91087_().f_91062_, ReturnPassPlayerProcedure.execute(player),
                event.getWindow().m_85445_() / 2, 10, 0xFFFFFFFF, false);
    }
}
