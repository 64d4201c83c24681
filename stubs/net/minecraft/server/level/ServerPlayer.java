package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Stand-in for Minecraft's ServerPlayer: a player online on the server; what it is shown is printed. */
public class ServerPlayer extends Entity {
    public final MinecraftServer f_8924_;
    private final int permissionLevel;
    private AbstractContainerMenu menu;
    private String menuName;

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(server.m_129880_(Level.f_46428_), name);
        this.f_8924_ = server;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(f_8924_, this, permissionLevel);
    }

    /** Shows the message in chat, or on the action bar. */
    public void m_5661_(Component message, boolean actionBar) {
        String name = m_7755_().getString();
        System.out.println("[" + name + (actionBar ? " actionbar] " : "] ") + message.toAnsi(null));
    }

    public void openMenu(String name, AbstractContainerMenu menu) {
        this.menu = menu;
        this.menuName = name;
        System.out.println(m_7755_().getString() + " opened " + name);
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
    }

    /** Closes the open menu, if any. */
    public void m_6915_() {
        // Posts no PlayerContainerEvent.Close, unlike Forge.
        if (menu == null) return;
        menu = null;
        System.out.println(m_7755_().getString() + " closed " + menuName);
    }

    /** The name the tab list shows: what the handlers of TabListNameFormat set, else the player's own. */
    public Component getTabListDisplayName() {
        // Posts TabListNameFormat on every call; Forge posts it on refreshTabListName and returns
        // the cached name.
        PlayerEvent.TabListNameFormat event = new PlayerEvent.TabListNameFormat(this);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDisplayName() != null ? event.getDisplayName() : m_7755_();
    }
}
