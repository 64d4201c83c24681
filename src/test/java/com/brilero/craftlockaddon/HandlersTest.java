/*
 * Checks the addon's event handlers through the ConsoleTest harness: the shop lock closing menus,
 * skill and rarity locks cancelling skill use, blocked traits stashed and given back on a tick,
 * and ranks shown in tab and chat. Lines such as open, use, tick and tab fire those events for a
 * named player. Op Ana is let through the shop and skill locks, while non-op Bia is stopped by
 * them. Rank persistence, the rank colour bands and a direct NBT round trip come last.
 */
package com.brilero.craftlockaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilero.craftlockaddon.data.RankData;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

class HandlersTest extends ConsoleTest {

    @Test
    void travarlojaOnClosesOnlyNonOpMenusAndOffClosesNothing() {
        run("open Bia Chest", "open Ana StoreMenu");
        String out = plain("/travarloja on", "/travarloja");
        // Turning the lock on closes every menu a non-op has open, even a plain Chest, before the
        // report is printed.
        assertTrue(out.startsWith("Bia closed Chest\n[console] Loja TRAVADA"), out);
        assertFalse(out.contains("Ana closed"), out);
        assertTrue(out.endsWith("[console] Loja: TRAVADA\n"), out);
        run("open Bia Chest");
        assertFalse(run("/travarloja off", "/travarloja status").contains("closed"));
    }

    @Test
    void lockedShopClosesANonOpsShopMenusOnly() {
        run("/travarloja on");
        // While the shop is locked, a non-op's shop menu opens, is closed at once, and an
        // actionbar message explains why.
        assertEquals("Bia opened Bank\nBia closed Bank\n[Bia actionbar] " + RED + "A loja esta travada no momento." + RESET + "\n",
                run("open Bia Bank"));
        // The op keeps StoreMenu, and a Chest opened after the lock is left open.
        assertEquals("Ana opened StoreMenu\nBia opened Chest\n", run("open Ana StoreMenu", "open Bia Chest"));
        run("/travarloja off");
        assertEquals("Bia opened CustomFlow\n", run("open Bia CustomFlow"));
    }

    @Test
    void skillLockCancelsANonOpsUseOfABlockedSkillOrRarity() {
        run("/blockskill dash on", "/blocklendario on", "/blockmitico on", "/blockskill devour on");
        assertEquals("[Bia actionbar] " + RED + "Esta skill esta bloqueada no momento." + RESET
                + "\nBia used craftlock:dash: cancelled, FAIL\n", run("use Bia craftlock:dash"));
        // oops is Mitica, so it gets the mythic lock's message.
        assertTrue(plain("use Bia craftlock:oops").contains("Skills Miticas estao bloqueadas no momento."));
        // devour is both blocked by id and Lendaria, so the id block's message wins, and the
        // rarity message shows only once the id block is off.
        assertTrue(plain("use Bia craftlock:devour").contains("Esta skill esta bloqueada no momento."));
        run("/blockskill devour off");
        assertTrue(plain("use Bia craftlock:devour").contains("Skills Lendarias estao bloqueadas no momento."));
        // Ops pass, an unblocked id passes, and an item outside the craftlock namespace is not a
        // skill, so minecraft:dash passes too.
        assertEquals("Ana used craftlock:dash: went through\nBia used craftlock:direct_shot: went through\n"
                        + "Bia used minecraft:dash: went through\n",
                run("use Ana craftlock:dash", "use Bia craftlock:direct_shot", "use Bia minecraft:dash"));
    }

    @Test
    void blockedTraitIsStashedAndGivenBackOnlyToAPlayerWithoutOne() {
        run("join Cid", "var Bia Talent Monster", "var Cid Talent Monster", "/blocktrait monster on");
        // Nothing happens in the first 19 ticks, and the check runs on the 20th.
        assertEquals("", run("tick 19"));
        String out = plain("tick");
        assertTrue(out.contains("variables of Bia sent\n[Bia] Sua trait esta bloqueada e foi guardada."), out);
        assertTrue(out.contains("[Cid] Sua trait esta bloqueada e foi guardada."), out);
        assertTrue(plain("/verficha Bia").contains("Talento: Nenhum(a)"));
        // Cid has a trait again, so when monster is unblocked only Bia, who has none, gets hers
        // back.
        run("var Cid Talent Domain", "/blocktrait monster off");
        out = plain("tick 20");
        assertTrue(out.contains("[Bia] Sua trait Monster foi liberada."), out);
        assertFalse(out.contains("[Cid]"), out);
        assertTrue(plain("/verficha Cid").contains("Talento: Domain"));
        assertFalse(plain("tick 20").contains("liberada"));
    }

    @Test
    void stashedTraitSurvivesARestart() {
        run("var Bia Talent Domain", "/blocktrait domain on", "tick 20");
        restart();
        // The stash was kept in the world, and since nobody was online at the unblock, Bia gets
        // Domain back when she joins.
        String out = plain("/blocktrait domain off", "join Bia", "/verficha Bia");
        assertTrue(out.contains("[Bia] Sua trait Domain foi liberada."), out);
        assertTrue(out.contains("Talento: Domain"), out);
    }

    @Test
    void setarrankReportsSetsAndRemovesARank() {
        String out = run("/setarrank Bia 2");
        assertTrue(out.startsWith("[tab] Bia -> " + GOLD + "#2 " + RESET + "Bia\n"), out);
        assertTrue(out.contains("[Bia] \033[93mSeu rank agora e " + RESET + GOLD + "#2" + RESET), out);
        assertEquals("[console] Bia e o rank #2\n", plain("/setarrank Bia"));
        // Ranks go up to 300, and the integer argument refuses 301 before the command runs.
        assertEquals("[console] Integer must not be more than 300, found 301\n", plain("/setarrank Bia 301"));
        // Rank 0 removes the rank, and the tab name loses its prefix.
        out = plain("/setarrank Bia 0", "/setarrank Bia");
        assertTrue(out.startsWith("[tab] Bia -> Bia\n[console] Rank de Bia removido."), out);
        assertTrue(out.endsWith("[console] Bia nao tem rank.\n"), out);
    }

    @Test
    void rankShowsInChatAndTabAndSurvivesARestart() {
        run("/setarrank Bia 12");
        // Rank 12 prefixes chat in aqua, while a player without a rank keeps the default <Name>
        // form.
        assertEquals("[all] \033[96m#12 " + RESET + "Bia: ola\n", run("Bia> ola"));
        assertEquals("[all] <Ana> oi\n", run("Ana> oi"));
        restart();
        run("join Ana", "join Bia");
        assertEquals("[tab] Ana -> Ana\n[tab] Bia -> #12 Bia\n", plain("tab"));
    }

    @Test
    void rankColoursChangeAtTheBandEdges() {
        ChatFormatting[] expected = {ChatFormatting.GOLD, ChatFormatting.YELLOW, ChatFormatting.YELLOW, ChatFormatting.AQUA,
                ChatFormatting.AQUA, ChatFormatting.WHITE, ChatFormatting.WHITE, ChatFormatting.GRAY};
        // The ranks sit on band edges: 3 is gold, 4 and 11 are yellow, 12 and 50 aqua, 51 and 150
        // white, and 151 gray.
        int[] ranks = {3, 4, 11, 12, 50, 51, 150, 151};
        for (int i = 0; i < ranks.length; i++) assertEquals(expected[i], RankData.colorFor(ranks[i]), "rank " + ranks[i]);
    }

    @Test
    void rankDataLoadSkipsACorruptKey() {
        UUID bia = UUID.randomUUID();
        RankData data = new RankData();
        data.setRank(bia, 7);
        CompoundTag tag = data.m_7176_(new CompoundTag());
        // A ranks entry under a key that is not a UUID is added and must be skipped on load.
        tag.m_128469_("ranks").m_128405_("not-a-uuid", 1);
        RankData loaded = RankData.load(tag);
        assertEquals(7, loaded.getRank(bia));
    }
}
