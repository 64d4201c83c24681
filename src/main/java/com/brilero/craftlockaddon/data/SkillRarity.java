/*
 * Sorts item registry paths in the "craftlock" namespace into five fixed rarity tiers and answers
 * tier questions about items or ids. Items are looked up in the Forge item registry, and a key
 * counts only when its namespace is "craftlock" and its path is in the relevant set. skillId
 * yields the bare path used as the skill key elsewhere, and rarityOf turns such a path into a
 * Portuguese label. All sets are built once at class load and hold no mutable state.
 */
package com.brilero.craftlockaddon.data;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Classificacao FIXA de raridade por NOME registry, usando os
 * ids de item do namespace craftlock.
 */
public class SkillRarity {

    /**
     * Set.of throws on a duplicate element, so an id listed twice within one tier makes class
     * loading fail; the same id in two tiers is not rejected.
     */
    public static final Set<String> COMMON = Set.of(
        "black_hole_trap",
        "chest_domain",
        "control_trap",
        "dash",
        "direct_shot",
        "dribble_dash",
        "fake_volley",
        "ginga_play",
        "left_jump",
        "right_jump"
    );

    public static final Set<String> RARE = Set.of(
        "bee_shot",
        "blind_spot",
        "clear_mind",
        "demon_bike",
        "emperor_bike",
        "instant_pass",
        "iron_head",
        "rainbow_flick",
        "roullet",
        "shock_volley",
        "snake_tackle",
        "sword_screw",
        "web_skill"
    );

    public static final Set<String> EPIC = Set.of(
        "dash_steal",
        "direct_shot_steal",
        "ginga_control",
        "ginga_self_trap",
        "gospeed_dash",
        "isolate_skill",
        "kaiser_impact_magnus",
        "king_shot",
        "shot_zone",
        "spatial_awareness"
    );

    public static final Set<String> LEGENDARY = Set.of(
        "cuved_kick",
        "devour",
        "dragon_drive",
        "eternal_blizzard",
        "fake_pass",
        "genius_self_trap",
        "genius_shot",
        "goalkeeper_sense",
        "mid_air_elastico",
        "nice_to_meet_you",
        "perfect_direct_shot",
        "perfect_pass",
        "right_curved_shot",
        "riptide_impact_shot",
        "scissors",
        "scorpion_defense",
        "true_black_hole_trap",
        "true_sword_screw",
        "unlock_speed",
        "wild_iron_head",
        "zombiedribble_skill"
    );

    public static final Set<String> MYTHIC = Set.of(
        "double_pistol_shot",
        "dribble_kick",
        "godspeed_steal",
        "godspeedshot",
        "intimidate",
        "kaiser_impact",
        "master_domain",
        "oops",
        "perfect_big_bang_drive_skill",
        "perfect_kick",
        "planet_hotline_icon",
        "robot_run",
        "runner",
        "sae_dribble",
        "shot_block",
        "snake_wall",
        "wild_card_volley",
        "wild_genius_shot"
    );

    /**
     * Sorted union of every tier; an id present in two tiers appears once here.
     */
    public static final Set<String> ALL =
            Stream.of(COMMON, RARE, EPIC, LEGENDARY, MYTHIC)
                  .flatMap(Collection::stream)
                  .collect(Collectors.toCollection(TreeSet::new));

    /**
     * Each test checks its own tier only, so an item can pass both if its id sits in both sets.
     */
    public static boolean isLegendary(Item item) { return matches(item, LEGENDARY); }
    public static boolean isMythic(Item item)    { return matches(item, MYTHIC); }

    /** Extrai o id registry (sem namespace) se for da craftlock; senao null. */
    public static String skillId(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        if (key == null || !"craftlock".equals(key.m_135827_())) return null;
        // A craftlock item whose path is in no tier still yields null, so it is never treated as a
        // lockable skill.
        return ALL.contains(key.m_135815_()) ? key.m_135815_() : null;
    }

    /** Raridade em PT-BR do id; o que nao esta em nenhuma lista conta como Comum. */
    public static String rarityOf(String id) {
        // Tiers are checked from highest down, so an id in two tiers gets the higher label; for
        // example "oops" gives "Mitica", and an unlisted "foo" falls through to "Comum".
        if (MYTHIC.contains(id)) return "Mitica";
        if (LEGENDARY.contains(id)) return "Lendaria";
        if (EPIC.contains(id)) return "Epica";
        if (RARE.contains(id)) return "Rara";
        return "Comum";
    }

    /**
     * Unlike skillId, this never consults ALL; only the namespace and the given set decide.
     */
    private static boolean matches(Item item, Set<String> ids) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        return key != null && "craftlock".equals(key.m_135827_()) && ids.contains(key.m_135815_());
    }
}
