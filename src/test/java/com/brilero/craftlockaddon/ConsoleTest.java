package com.brilero.craftlockaddon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs console lines through the start, with the op Ana and the player Bia online. */
abstract class ConsoleTest {
    /**
     * These match the ANSI escapes printed for ChatFormatting; RESET closes each coloured part.
     */
    static final String RED = "\033[91m", GREEN = "\033[92m", GOLD = "\033[33m", RESET = "\033[0m";

    /**
     * A fresh folder per test, so saved locks and ranks never leak between tests.
     */
    @TempDir
    File world;
    Main server;

    @BeforeEach
    void start() {
        server = new Main(world);
        run("join Ana op", "join Bia");
    }

    /** What the lines printed. */
    String run(String... lines) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured per call; the finally restores stdout even when a line throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) server.line(line);
        } finally {
            System.setOut(stdout);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** What the lines printed, without colours. */
    String plain(String... lines) {
        // Drops every ANSI colour code, such as \033[91m.
        return run(lines).replaceAll("\033\\[\\d+m", "");
    }

    /** Stops the server and starts a new one on the same world, with nobody online. */
    void restart() {
        server.stop();
        server = new Main(world);
    }
}
