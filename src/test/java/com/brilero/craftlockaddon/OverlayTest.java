/*
 * Checks that the addon draws the pass target yellow at the top right for a renderer, and draws
 * nothing otherwise.
 */
package com.brilero.craftlockaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OverlayTest extends ConsoleTest {

    @Test
    void onlyTheRendererDrawsThePassTargetTopRight() {
        assertEquals("[Ana hud] \"Bia\" at 298,4 colour #FFFF00FF\n", run("hud Ana"));
        assertEquals("", run("hud"));
        restart();
        assertEquals("", run("join Cid", "hud Cid"));
    }
}
