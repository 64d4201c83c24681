package com.brilero.craftlockaddon.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Rank GLOBAL.
 * Cada jogador tem um numero de rank (1 = o melhor).
 * Rank 0 ou nulo = sem rank (nao mostra prefixo, nao aparece na tag/tab).
 * Fica salvo no save do MUNDO (overworld) — funciona pra todo mundo no servidor no mesmo save
 */
public class RankData extends SavedData {

    /**
     * Key under which the overworld's storage files this data; renaming it makes existing saves
     * load as empty.
     */
    private static final String NAME = "craftlockaddon_ranks";

    /** Limite sugerido (top 300). Nao e obrigatorio — da pra dar rank pra qualquer um. */
    public static final int MAX_RANK = 300;

    /**
     * Only positive ranks are stored; setRank removes the entry instead of storing 0 or a negative
     * value.
     */
    private final Map<UUID, Integer> ranks = new HashMap<>();

    // ---------- carregar / salvar ----------

    /** Pega (criando se nao existir) o RankData do mundo. Funciona por save. */
    public static RankData get(MinecraftServer server) {
        // Always reads the overworld's storage, so every dimension sees the same ranks.
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        DimensionDataStorage storage = overworld.m_8895_();
        // Loads the saved data if it exists, otherwise creates an empty instance with the
        // constructor.
        return storage.m_164861_(RankData::load, RankData::new, NAME);
    }

    /** Le os ranks salvos no NBT. */
    public static RankData load(CompoundTag tag) {
        RankData data = new RankData();
        // A missing "ranks" compound yields an empty tag, so a new save loads with no ranks.
        CompoundTag ranks = tag.m_128469_("ranks");
        for (String key : ranks.m_128431_()) {
            try {
                // Keys are UUID strings; fromString rejects a malformed key with
                // IllegalArgumentException.
                data.ranks.put(UUID.fromString(key), ranks.m_128451_(key));
            } catch (IllegalArgumentException ignored) {
                // chave corrompida: pula essa entrada, nao da pra recuperar
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        CompoundTag ranks = new CompoundTag();
        this.ranks.forEach((uuid, rank) -> ranks.m_128405_(uuid.toString(), rank));
        tag.m_128365_("ranks", ranks);
        return tag;
    }

    // ---------- API ----------

    /** Rank do jogador, ou 0 se ele nao tem rank. */
    public int getRank(UUID player) {
        // 0 means no rank, and callers such as the display handler skip anything at or below 0.
        return ranks.getOrDefault(player, 0);
    }

    /** Define o rank (menor = melhor). Passa 0 ou negativo pra REMOVER o rank. */
    public void setRank(UUID player, int rank) {
        if (rank <= 0) {
            ranks.remove(player);
        } else {
            ranks.put(player, rank);
        }
        // Without marking dirty, the change stays in memory only and is lost when the server
        // stops.
        m_77762_(); // marca dirty pra salvar no disco
    }

    /**
     * Cor do prefixo "#N" por faixa:
     *  1-3   GOLD     (podio)
     *  4-11  YELLOW
     *  12-50 AQUA
     *  51-150 WHITE
     *  151+  GRAY
     */
    public static ChatFormatting colorFor(int rank) {
        // Any rank at or below 3 falls here, 0 and negatives included; callers filter those out
        // first.
        if (rank <= 3)   return ChatFormatting.GOLD;
        if (rank <= 11)  return ChatFormatting.YELLOW;
        if (rank <= 50)  return ChatFormatting.AQUA;
        if (rank <= 150) return ChatFormatting.WHITE;
        // No upper limit: ranks above MAX_RANK, for example 999, also come out gray.
        return ChatFormatting.GRAY;
    }
}
