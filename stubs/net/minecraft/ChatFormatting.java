package net.minecraft;

/** Stand-in for Minecraft's ChatFormatting: the colours the mod uses, each with its ANSI escape for the console. */
public enum ChatFormatting {
    GOLD("33"), YELLOW("93"), AQUA("96"), WHITE("97"), GRAY("37"), DARK_GRAY("90"), RED("91"), GREEN("92");

    public final String ansi;

    ChatFormatting(String ansi) {
        this.ansi = "\033[" + ansi + "m";
    }
}
