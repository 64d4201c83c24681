package com.brilero.craftlockaddon.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * CADASTRO DE TRAITS - o CORACAO do que e uma trait no addon.
 *
 * A trait do jogador fica guardada na variavel Talent (craftlock) como o NOME
 * (ex.: "Overall Genius"), nunca como id de item. Ai ficou assim:
 *
 *  - Cada trait tem um TOKEN curto (ex.: overall_genius) que bate exatamente
 *    com o token aqui.
 *  - Pra descobrir se o jogador tem a trait bloqueada: converte o Talent salvo
 *    (nome canonico) pro token daqui e olha se ta no blockedTraits da loja.
 *  - all() lista todos os tokens validos.
 *
 * O token e o nome canonico em minusculas, espaco virando
 * underscore  (ex.: "Predator Eye" -> predator_eye).
 */
public class Traits {

    /** token minusculo -> nome canonico salvo na variavel Talent. */
    private static final Map<String, String> POR_TOKEN = new LinkedHashMap<>();

    static {
        // Tokens are derived, so "Predator_Eye" and "Predator Eye" give the same key; a later add
        // with the same token replaces the name.
        add("MetaVision");
        add("DefenseMetaVision");
        add("Predator_Eye");
        add("Puppeteer");
        add("Domain");
        add("SuperJump");
        add("Natural_Defender");
        add("Copycat");
        add("Monster");
        add("Natural Riptider");
        add("Destroyer");
        add("Emperor");
        add("Talented Apprentice");
        add("Speed Genius");
        add("Shot Genius");
        add("Pass Genius");
        add("Dribble Genius");
        add("Defense Genius");
        add("Physical Genius");
        add("Overall Genius");
    }

    private static void add(String canonico) {
        // The map keeps insertion order, which all() then follows.
        POR_TOKEN.put(token(canonico), canonico);
    }

    /** Mapa imutavel token -> canonico (ordem de cadastro). Pra comandos de admin. */
    public static Map<String, String> all() {
        return Collections.unmodifiableMap(POR_TOKEN);
    }

    public static boolean exists(String token) {
        // Throws NullPointerException on a null token; tokens are compared in lowercase.
        return POR_TOKEN.containsKey(token.toLowerCase(Locale.ROOT));
    }

    /** Nome canonico salvo no Talent a partir do token buscado. */
    public static String canonical(String token) {
        // Returns null for an unknown token.
        return POR_TOKEN.get(token.toLowerCase(Locale.ROOT));
    }

    /** "Overall Genius" -> overall_genius. */
    public static String token(String canonico) {
        // Only spaces become underscores: "MetaVision" -> metavision, "Natural Riptider" ->
        // natural_riptider.
        return canonico.trim().replace(' ', '_').toLowerCase(Locale.ROOT);
    }

    /**
     * Token da trait salva no Talent, ou null se nao for dessas.
     *
     * SO retorna token se existir em POR_TOKEN. Trait nao cadastrada => null
     * => tratada como "nada do que o blocker controla" => passa direto => nunca
     * fica travada.
     */
    public static String tokenOf(String talentSalvo) {
        // Null or blank means the player has no trait, so there is nothing to check against the
        // locks.
        if (talentSalvo == null || talentSalvo.isBlank()) return null;
        String t = token(talentSalvo);
        return POR_TOKEN.containsKey(t) ? t : null;
    }

}
