package com.brilero.craftlockaddon.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * GLOBAL (vale pra todo o save). Guarda os BLOQUEIOS que a staff liga:
 *  - loja:      trava a abertura das lojas
 *  - raridades: skills Lendarias / Miticas travadas
 *  - skills:    Set com o ID INTERNO (registry) de cada skill individual travada
 *  - traits:    Set com o token de cada trait travada
 *  - stash:     trait que cada jogador tinha quando ela foi travada
 * Mesmo padrao do RankData: SavedData no overworld + save no disco.
 */
public class ShopLockData extends SavedData {

    /**
     * Key under which the overworld's storage files this data; renaming it drops all saved locks.
     */
    private static final String NAME = "craftlockaddon_shoplock";

    /** Trava a abertura das lojas. */
    private boolean locked = false;
    /** Trava todas as skills Lendarias. */
    private boolean legendaryLocked = false;
    /** Trava todas as skills Miticas. */
    private boolean mythicLocked = false;
    /** Skills ESPECIFICAS travadas, pelo id registry. */
    private final Set<String> blockedSkills = new TreeSet<>();
    /** Traits (talent) ESPECIFICAS travadas, pelo token. */
    private final Set<String> blockedTraits = new TreeSet<>();
    /** Trait que o jogador tinha e foi guardada quando travou. UUID -> NOME canonico. */
    private final Map<UUID, String> stashedTraits = new HashMap<>();

    // ---------- carregar / salvar ----------

    /** Pega (criando se nao existir) o ShopLockData do mundo. */
    public static ShopLockData get(MinecraftServer server) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        DimensionDataStorage storage = overworld.m_8895_();
        // Same pattern as RankData: one instance per save, stored in the overworld.
        return storage.m_164861_(ShopLockData::load, ShopLockData::new, NAME);
    }

    public static ShopLockData load(CompoundTag tag) {
        ShopLockData data = new ShopLockData();
        // A missing boolean reads as false, so older or new saves start with everything unlocked.
        data.locked = tag.m_128471_("locked");
        data.legendaryLocked = tag.m_128471_("legendaryLocked");
        data.mythicLocked = tag.m_128471_("mythicLocked");
        // 8 = tipo de tag String
        ListTag list = tag.m_128437_("blockedSkills", 8);
        for (int i = 0; i < list.size(); i++) {
            // Insertion into a TreeSet drops duplicates and keeps the ids sorted.
            data.blockedSkills.add(list.m_128778_(i));
        }
        ListTag traits = tag.m_128437_("blockedTraits", 8);
        for (int i = 0; i < traits.size(); i++) {
            data.blockedTraits.add(traits.m_128778_(i));
        }
        CompoundTag stash = tag.m_128469_("stashedTraits");
        for (String key : stash.m_128431_()) {
            try {
                // Maps UUID to the trait's canonical name, not its token; TraitLockHandler
                // converts it with Traits.token.
                data.stashedTraits.put(UUID.fromString(key), stash.m_128461_(key));
            } catch (IllegalArgumentException ignored) {
                // chave corrompida: pula essa entrada
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // The keys written here must match the ones load reads, or the value is lost on the next
        // load.
        tag.m_128379_("locked", this.locked);
        tag.m_128379_("legendaryLocked", this.legendaryLocked);
        tag.m_128379_("mythicLocked", this.mythicLocked);
        ListTag list = new ListTag();
        for (String id : blockedSkills) {
            list.add(StringTag.m_129297_(id));
        }
        tag.m_128365_("blockedSkills", list);
        ListTag traits = new ListTag();
        for (String id : blockedTraits) {
            traits.add(StringTag.m_129297_(id));
        }
        tag.m_128365_("blockedTraits", traits);
        CompoundTag stash = new CompoundTag();
        // The TreeSets write their ids in sorted order, while the stash goes out in HashMap order.
        stashedTraits.forEach((uuid, trait) -> stash.m_128359_(uuid.toString(), trait));
        tag.m_128365_("stashedTraits", stash);
        return tag;
    }

    // ---------- trava global das lojas ----------

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        this.m_77762_(); // marca dirty pra gravar no disco
    }

    // ---------- trava por raridade ----------

    public boolean isLegendaryLocked() {
        return legendaryLocked;
    }

    public void setLegendaryLocked(boolean value) {
        this.legendaryLocked = value;
        this.m_77762_();
    }

    public boolean isMythicLocked() {
        return mythicLocked;
    }

    public void setMythicLocked(boolean value) {
        this.mythicLocked = value;
        this.m_77762_();
    }

    // ---------- skills especificas bloqueadas ----------

    public Set<String> getBlockedSkills() {
        // Returns the live set itself; changing it directly skips the dirty flag, so the change is
        // not saved.
        return blockedSkills;
    }

    public boolean isSkillBlocked(String id) {
        return blockedSkills.contains(id);
    }

    /**
     * Marks dirty even when the add or remove changes nothing; that only causes an extra write.
     */
    public void setSkillBlocked(String id, boolean blocked) {
        if (blocked) {
            blockedSkills.add(id);
        } else {
            blockedSkills.remove(id);
        }
        this.m_77762_();
    }

    // ---------- traits especificas bloqueadas ----------

    public Set<String> getBlockedTraits() {
        // Live set; TraitLockHandler uses isEmpty on it as a fast path.
        return blockedTraits;
    }

    /**
     * Expects a lowercase token, for example predator_eye, and does no lowercasing itself.
     */
    public boolean isTraitBlocked(String token) {
        return blockedTraits.contains(token);
    }

    /**
     * The token is stored exactly as passed; a token with capitals would never match tokenOf.
     */
    public void setTraitBlocked(String token, boolean blocked) {
        if (blocked) {
            blockedTraits.add(token);
        } else {
            blockedTraits.remove(token);
        }
        this.m_77762_();
    }

    // ---------- trait guardada de cada jogador ----------

    /** NOME canonico da trait guardada, ou null. */
    public String getStashedTrait(UUID player) {
        return stashedTraits.get(player);
    }

    /**
     * Passing null removes the player's stashed trait instead of storing null.
     */
    public void setStashedTrait(UUID player, String canonico) {
        if (canonico == null) {
            stashedTraits.remove(player);
        } else {
            stashedTraits.put(player, canonico);
        }
        this.m_77762_();
    }
}
