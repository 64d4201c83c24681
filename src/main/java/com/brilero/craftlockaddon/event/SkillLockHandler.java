package com.brilero.craftlockaddon.event;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.brilero.craftlockaddon.data.SkillRarity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Trava as skills GLOBALMENTE via interceptacao de ITEM: o jogador ativa a
 * skill com right-click no item. Esse handler cancela o use_item quando a
 * skill esta travada (individualmente ou pela raridade).
 *
 * Op nunca e travado.
 */
public class SkillLockHandler {

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Checked on the server only; the client may still play its own use animation.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        String motivo = blockReason(player, event.getItemStack().m_41720_());
        if (motivo == null) return;

        // Cancelling the event alone is not enough; FAIL is the result the use returns.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);
        player.m_5661_(Component.m_237113_(motivo).m_130940_(ChatFormatting.RED), true);
    }

    /** Mensagem de bloqueio pra esse item, ou null se passa livre. */
    private static String blockReason(ServerPlayer player, Item item) {
        String id = SkillRarity.skillId(item);
        if (id == null) return null;              // nao eh skill craftlock
        // Permission level 2 or higher skips every lock.
        if (player.m_20310_(2)) return null;       // op bypassa

        ShopLockData data = ShopLockData.get(player.f_8924_);
        // An individual block is checked first, so its message wins over the rarity message.
        if (data.isSkillBlocked(id)) {
            return "Esta skill esta bloqueada no momento.";
        }
        if (SkillRarity.isLegendary(item) && data.isLegendaryLocked()) {
            return "Skills Lendarias estao bloqueadas no momento.";
        }
        if (SkillRarity.isMythic(item) && data.isMythicLocked()) {
            return "Skills Miticas estao bloqueadas no momento.";
        }
        return null;
    }
}
