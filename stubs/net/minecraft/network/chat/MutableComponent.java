package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

/** Stand-in for Minecraft's MutableComponent: literal text with a style and appended parts, which inherit its colour. */
public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting color) {
        style = style.m_131140_(color);
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component part) {
        siblings.add(part);
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(part -> out.append(part.getString()));
        return out.toString();
    }

    @Override
    public String toAnsi(ChatFormatting inherited) {
        // This Style keeps only a colour, so siblings inherit just that; Minecraft's styles also
        // pass on bold, italic and other flags.
        ChatFormatting color = style.color() != null ? style.color() : inherited;
        StringBuilder out = new StringBuilder(color == null || text.isEmpty() ? text : color.ansi + text + "\033[0m");
        siblings.forEach(part -> out.append(part.toAnsi(color)));
        return out.toString();
    }
}
