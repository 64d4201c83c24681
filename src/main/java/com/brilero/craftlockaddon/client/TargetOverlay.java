/*
 * During client setup, replaces a text overlay: the overlay class from the base mod is taken off
 * the Forge event bus and the renderer in this package is put on in its place.
 */
package com.brilero.craftlockaddon.client;

import net.mcreator.newcraftlock.client.screens.PerfectPassOverlayOverlay;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "craftlockaddon", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class TargetOverlay {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Queued so the bus changes run on the main thread once setup work is done.
        event.enqueueWork(() -> {
            MinecraftForge.EVENT_BUS.unregister(PerfectPassOverlayOverlay.class);
            MinecraftForge.EVENT_BUS.register(TargetOverlayRenderer.class);
        });
    }
}
