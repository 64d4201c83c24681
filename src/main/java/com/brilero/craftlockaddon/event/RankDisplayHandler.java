package com.brilero.craftlockaddon.event;

import com.brilero.craftlockaddon.data.RankData;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Mostra "#N " antes do nome do jogador com rank.
 * - Chat: prefixa a tag antes do nome.
 * - Lista TAB (aba): coloca o mesmo prefixo no nome.
 */
public class RankDisplayHandler {

    @SubscribeEvent
    public void onTabListName(PlayerEvent.TabListNameFormat event) {
        // Runs on the server only, where the rank data can be read.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        int rank = RankData.get(player.f_8924_).getRank(player.m_20148_());
        if (rank <= 0) return; // sem rank: nao mexe na tag

        // Builds on the name another handler may already have set, and falls back to the player's
        // name.
        Component nome = event.getDisplayName() != null
                ? event.getDisplayName()
                : player.m_7755_();

        event.setDisplayName(prefix(rank).m_7220_(nome));
    }

    /**
     * Jogador com rank: cancela a mensagem original e manda pra todos uma
     * UNICA vez como "#N nome: msg".
     */
    @SubscribeEvent
    public void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        int rank = RankData.get(player.f_8924_).getRank(player.m_20148_());
        if (rank <= 0) return; // sem rank: deixa o fluxo normal do chat

        // The original message is dropped and a single rebuilt line is broadcast, so it never
        // appears twice.
        event.setCanceled(true);
        Component linha = prefix(rank)
                .m_7220_(player.m_7755_().m_6881_())
                .m_7220_(Component.m_237113_(": "))
                .m_7220_(event.getMessage());
        // false sends it as a normal chat message rather than an overlay.
        player.f_8924_.m_6846_().m_240416_(linha, false);
    }

    /** "#N " na cor da faixa; parts appended after it keep their own colour. */
    private static MutableComponent prefix(int rank) {
        return Component.m_237119_().m_7220_(Component.m_237113_("#" + rank + " ").m_130940_(RankData.colorFor(rank)));
    }
}
