package com.mojang.brigadier;

/** Stand-in for Brigadier's Message (Brigadier is not served here): the text of a command error. */
public interface Message {
    String getString();
}
