package com.brilero.craftlockaddon.event;

import com.brilero.craftlockaddon.data.ShopLockData;

import net.mcreator.newcraftlock.world.inventory.BankMenu;
import net.mcreator.newcraftlock.world.inventory.CustomFlowMenu;
import net.mcreator.newcraftlock.world.inventory.SelectSkillMenu;
import net.mcreator.newcraftlock.world.inventory.StoreMenuMenu;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Trava de loja via Forge container-open:
 * PlayerContainerEvent.Open -> se o player abriu um dos menus de
 * loja (StoreMenu, CustomFlow, SelectSkill, Bank) E a loja ta globalmente
 * travada E ele eh nao-op, fecha o menu.
 */
public class ShopLockHandler {

    @SubscribeEvent
    public void onContainerOpen(PlayerContainerEvent.Open event) {
        // Runs only on the server side.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // so intercepta os menus de loja; o resto nao tem o que ver
        if (!isBlockedMenu(event.getContainer())) return;

        // nao travada: deixa passar
        if (!ShopLockData.get(player.f_8924_).isLocked()) return;

        // op bypassa
        if (player.m_20310_(2)) return;

        // agenda o fechamento pra depois que o Open terminar
        player.f_8924_.execute(() -> {
            player.m_6915_(); // fecha o container
            player.m_5661_(Component.m_237113_("A loja esta travada no momento.")
                    .m_130940_(ChatFormatting.RED), true);
        });
    }

    private static boolean isBlockedMenu(AbstractContainerMenu menu) {
        // Only these four menus are locked; any other container opens normally.
        return menu instanceof StoreMenuMenu
                || menu instanceof CustomFlowMenu
                || menu instanceof SelectSkillMenu
                || menu instanceof BankMenu;
    }
}
