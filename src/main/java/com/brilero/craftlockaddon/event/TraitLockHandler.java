package com.brilero.craftlockaddon.event;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.brilero.craftlockaddon.data.Traits;

import net.mcreator.newcraftlock.network.CraftlockModVariables;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Mascara traits bloqueadas.
 *
 * Se a trait do jogador foi bloqueada, ela e guardada no ShopLockData e o
 * Talent fica "" (sem trait). Desbloqueando, ela volta — desde que o jogador
 * ainda esteja sem trait. Roda no login e 1x por segundo.
 */
public class TraitLockHandler {

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sync(player);
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, at the END phase only.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // 1x por segundo: barato, pega trait dada em outro menu. O login cobre o resto.
        if (player.f_19797_ % 20 != 0) return;
        sync(player);
    }

    private static void sync(ServerPlayer player) {
        ShopLockData data = ShopLockData.get(player.f_8924_);
        String guardada = data.getStashedTrait(player.m_20148_());
        // nada bloqueado nem guardado: ninguem precisa mascarar nada
        if (data.getBlockedTraits().isEmpty() && guardada == null) return;

        player.getCapability(CraftlockModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(vars -> {
                    // An unregistered trait gives null and is never locked.
                    String tokenAtual = Traits.tokenOf(vars.Talent);

                    if (tokenAtual != null && data.isTraitBlocked(tokenAtual)) {
                        // trait bloqueada na mao: guarda e zera
                        data.setStashedTrait(player.m_20148_(), vars.Talent);
                        vars.Talent = "";
                        // Without this sync the client keeps showing the old trait.
                        vars.syncPlayerVariables(player);
                        player.m_5661_(Component.m_237113_(
                                        "Sua trait esta bloqueada e foi guardada. Ela volta quando o bloqueio sair.")
                                .m_130940_(ChatFormatting.RED), false);
                        // Returns here so the same pass does not also handle a stash that may
                        // already be there.
                        return;
                    }

                    // The stash is cleared only once its own trait is no longer blocked.
                    if (guardada != null && !data.isTraitBlocked(Traits.token(guardada))) {
                        // desbloqueou: limpa o stash e, se o jogador ta sem trait, devolve
                        // (se ele ja pegou OUTRA trait nesse meio tempo, nao sobrescreve)
                        data.setStashedTrait(player.m_20148_(), null);
                        if (vars.Talent == null || vars.Talent.isBlank()) {
                            vars.Talent = guardada;
                            vars.syncPlayerVariables(player);
                            player.m_5661_(Component.m_237113_(
                                            "Sua trait " + guardada + " foi liberada.")
                                    .m_130940_(ChatFormatting.GREEN), false);
                        }
                    }
                });
    }
}
