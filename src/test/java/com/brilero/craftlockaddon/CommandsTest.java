/*
 * Drives the addon's op commands through the ConsoleTest harness, where each test starts with op
 * Ana and player Bia online, and checks what gets printed. Setup lines such as var Bia PAC 85 fill
 * the sheet directly. A line prefixed Name> runs as that player, and any other line runs as the
 * console. Most checks strip colours with plain. The last two tests call the data classes
 * directly.
 */
package com.brilero.craftlockaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilero.craftlockaddon.data.ShopLockData;
import com.brilero.craftlockaddon.data.SkillRarity;
import com.brilero.craftlockaddon.data.Traits;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CommandsTest extends ConsoleTest {

    @Test
    void verfichaShowsTheNamedOrOwnSheetAndNeedsANameFromTheConsole() {
        run("var Bia Skill1 dash", "var Bia Talent Monster", "var Bia Overall 80", "var Bia Potential 90");
        // Three cases in one run: the console names Bia, Ana gives no name and sees her own sheet,
        // and the console gives no name and has no sheet of its own, so it ends with the
        // player-required error.
        String out = plain("/verficha Bia", "Ana> /verficha", "/verficha");
        // Unset skills print as Nenhum(a), and Overall is shown as Overall / Potential, here 80 /
        // 90.
        assertTrue(out.contains("[console] === Ficha de Bia ===\n[console] Skill 1: dash\n[console] Skill 2: Nenhum(a)\n"
                + "[console] Skill 3: Nenhum(a)\n[console] Talento: Monster\n[console] Overall: 80 / 90\n"), out);
        assertTrue(out.contains("[Ana] === Ficha de Ana ==="), out);
        assertTrue(out.endsWith("[console] A player is required to run this command here\n"), out);
    }

    @Test
    void vercartaShowsStatsWithBarsTotalAndTp() {
        run("var Bia Position ATA", "var Bia PAC 85", "var Bia SHO 10", "var Bia TP 7");
        String out = run("/vercarta Bia");
        // PAC 85 draws 17 green segments and 3 dark grey ones, 20 in all, and the raw output is
        // checked so the colours count.
        assertTrue(out.contains(GREEN + " 85" + RESET + "\033[90m [" + RESET + GREEN + "|".repeat(17) + RESET
                + "\033[90m|||" + RESET), out);
        String text = out.replaceAll("\033\\[\\d+m", "");
        assertTrue(text.contains("Posicao: ATA   Overall: 0 / 0"), text);
        // The total, 95, is PAC 85 plus SHO 10, while TP 7 is shown apart and not added.
        assertTrue(text.contains("Total de pontos: 95   TP disponivel: 7"), text);
    }

    @Test
    void editarstatusClampsStatsTo0And99AndTpOnlyBelow() {
        // Setting 95 then adding 10 would give 105, which is clamped to 99, and setting 3 then
        // removing 10 would give -7, which is clamped to 0, while TP 5000 is not capped at 99.
        String out = plain("/editarstatus Bia pac set 95", "/editarstatus Bia pac add 10",
                "/editarstatus Bia sho set 3", "/editarstatus Bia sho remover 10", "/editarstatus Bia tp set 5000");
        // Each change is reported to the console and to op Ana, and Bia is told her new value.
        assertTrue(out.contains("[console] PAC de Bia: 95 -> 99\n[Ana] PAC de Bia: 95 -> 99\n[Bia] Seu PAC agora e 99\n"), out);
        assertTrue(out.contains("[console] SHO de Bia: 3 -> 0"), out);
        assertTrue(out.contains("[Bia] Seu TP agora e 5000\n"), out);
        // The sheet is synced to Bia's client before any report is printed.
        assertTrue(out.startsWith("variables of Bia sent\n"), out);
        assertTrue(plain("/vercarta Bia").contains("PAC (Velocidade)  99"));
    }

    @Test
    void rarityLocksAreSetAndReported() {
        // The status and bare forms only report, and /blockmitico is never switched on here, so it
        // stays free.
        String out = plain("/blocklendario on", "/blocklendario status", "/blockmitico", "/blocklendario off", "/blocklendario");
        assertTrue(out.contains("[console] Skills Lendarias BLOQUEADAS. Ninguem consegue equipar."), out);
        assertTrue(out.contains("[console] Skills Lendarias: BLOQUEADAS\n[console] Skills Miticas: LIBERADAS\n"), out);
        // Switching is announced to the console and to op Ana but not to non-op Bia.
        assertTrue(out.endsWith("[console] Skills Lendarias LIBERADAS.\n[Ana] Skills Lendarias LIBERADAS.\n"
                + "[console] Skills Lendarias: LIBERADAS\n"), out);
    }

    @Test
    void blockskillListsSetsReportsAndSuggestsSkills() {
        String out = run("/blockskill dash on", "/blockskill lista");
        // Blocked skills are listed in red and free ones in green, and dash_steal stays free, so a
        // block matches the exact id, not a prefix.
        assertTrue(out.contains(RED + "dash" + RESET), out);
        assertTrue(out.contains(GREEN + "dash_steal" + RESET), out);
        assertTrue(out.contains("- Lendarias:"), out);
        assertEquals("[console] dash (Comum): BLOQUEADA\n", plain("/blockskill dash"));
        assertEquals("[console] Skill desconhecida. Use /blockskill para ver a lista.\n", plain("/blockskill nope on"));
        // Completion offers the skill ids that start with what was typed.
        assertEquals("suggestions: dash dash_steal\n", run("complete /blockskill da"));
    }

    @Test
    void blocktraitTakesTokensInAnyCaseAndSuggestsThem() {
        // The token matches whatever its case, and the list marks blocked traits with [X] and
        // shows the display name before the token.
        String out = plain("/blocktrait MONSTER on", "/blocktrait Monster", "/blocktrait");
        assertTrue(out.contains("[console] Trait Monster BLOQUEADA."), out);
        assertTrue(out.contains("[console] Monster: BLOQUEADA\n"), out);
        assertTrue(out.contains(" [X] Monster  (monster)\n[console]  [ ] Natural Riptider  (natural_riptider)"), out);
        assertEquals("[console] Trait desconhecida. Use /blocktrait para ver a lista.\n", plain("/blocktrait nope"));
        // Mon gives only the lower-case token, so suggestions ignore case and leave out tokens
        // that don't start with it.
        assertEquals("suggestions: monster\n", run("complete /blocktrait Mon"));
    }

    @Test
    void locksSurviveARestart() {
        run("/blocklendario on", "/blockmitico on", "/blockskill dash on", "/blocktrait domain on");
        // The restarted server reads the same world folder and has nobody online, so only console
        // lines follow.
        restart();
        String out = plain("/blocklendario", "/blockmitico", "/blockskill dash", "/blocktrait domain");
        assertEquals("[console] Skills Lendarias: BLOQUEADAS\n[console] Skills Miticas: BLOQUEADAS\n"
                + "[console] dash (Comum): BLOQUEADA\n[console] Domain: BLOQUEADA\n", out);
    }

    @Test
    void aNonOpGetsTheUnknownCommandErrorAndChangesNothing() {
        // Each op command, /verficha included, is hidden from non-op Bia and fails as an unknown
        // command.
        for (String command : List.of("/verficha", "/vercarta Ana", "/editarstatus Ana pac set 1", "/blocklendario on",
                "/blockmitico on", "/blockskill dash on", "/blocktrait domain on", "/travarloja on", "/setarrank Bia 1")) {
            assertEquals("[Bia] " + RED + "Unknown or incomplete command" + RESET + "\n", run("Bia> " + command));
        }
        assertEquals("[console] Skills Lendarias: LIBERADAS\n[console] dash (Comum): LIBERADA\n",
                plain("/blocklendario", "/blockskill dash"));
    }

    @Test
    void skillAndTraitLookups() {
        Item dash = new Item(), foreign = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation("craftlock:dash"), dash);
        ForgeRegistries.ITEMS.register(new ResourceLocation("other:dash"), foreign);
        // Only items registered in the craftlock namespace map to a skill id, so another namespace
        // or an unregistered item gives null.
        assertEquals("dash", SkillRarity.skillId(dash));
        assertNull(SkillRarity.skillId(foreign));
        assertNull(SkillRarity.skillId(new Item()));
        assertEquals("Mitica", SkillRarity.rarityOf("oops"));
        assertEquals("Lendaria", SkillRarity.rarityOf("devour"));
        // An id with no listed rarity falls back to Comum.
        assertEquals("Comum", SkillRarity.rarityOf("unknown"));
        // tokenOf maps a trait's display name to its token, and an unknown or blank name gives
        // null.
        assertEquals("predator_eye", Traits.tokenOf("Predator Eye"));
        assertNull(Traits.tokenOf("Unknown Trait"));
        assertNull(Traits.tokenOf(" "));
    }

    @Test
    void shopLockDataSavesAndLoadsSkippingACorruptStashKey() {
        ShopLockData data = new ShopLockData();
        UUID bia = UUID.randomUUID();
        data.setMythicLocked(true);
        data.setSkillBlocked("oops", true);
        data.setTraitBlocked("domain", true);
        data.setStashedTrait(bia, "Domain");
        // The tag returned by m_7176_ gets a stashedTraits entry under a key that is not a UUID
        // before it is loaded back.
        CompoundTag tag = data.m_7176_(new CompoundTag());
        tag.m_128469_("stashedTraits").m_128359_("not-a-uuid", "Monster");
        ShopLockData loaded = ShopLockData.load(tag);
        // Flags that were never set load back as false, and the bad key is skipped without losing
        // Bia's valid entry.
        assertTrue(loaded.isMythicLocked() && !loaded.isLegendaryLocked() && !loaded.isLocked());
        assertTrue(loaded.isSkillBlocked("oops") && loaded.isTraitBlocked("domain"));
        assertEquals("Domain", loaded.getStashedTrait(bia));
    }
}
