package net.minecraft.server;

import com.brilero.craftlockaddon.CraftLockAddon;
import com.brilero.craftlockaddon.client.TargetOverlay;
import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.newcraftlock.client.screens.PerfectPassOverlayOverlay;
import net.mcreator.newcraftlock.network.CraftlockModVariables;
import net.mcreator.newcraftlock.world.inventory.BankMenu;
import net.mcreator.newcraftlock.world.inventory.CustomFlowMenu;
import net.mcreator.newcraftlock.world.inventory.SelectSkillMenu;
import net.mcreator.newcraftlock.world.inventory.StoreMenuMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stand-in for the game's start: it does the host's part and no more. It loads the host mod and
 * this mod, then reads console lines (README.md lists them) until "stop" or the end of input, and
 * saves the world. The first argument names the world folder (default "world").
 */
public class Main {
    private final MinecraftServer server;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws IOException {
        // The first argument is taken as the world folder; Minecraft's Main reads named options
        // such as --world instead.
        Main main = new Main(new File(args.length > 0 ? args[0] : "world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // "stop" ends the loop without reaching the dispatcher; in Minecraft it is a registered
        // command.
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.isBlank()) main.line(line);
        }
        main.stop();
    }

    public Main(File world) {
        // A new shared bus is made on each construction; in Forge EVENT_BUS is a final field built
        // once.
        MinecraftForge.EVENT_BUS = new EventBus();
        EventBus modBus = new EventBus();
        server = new MinecraftServer(world);
        // Subscribers are registered by hand, in this order; Forge finds @Mod.EventBusSubscriber
        // classes itself while mods load.
        subscribe(PerfectPassOverlayOverlay.class, modBus);
        new CraftLockAddon();
        subscribe(TargetOverlay.class, modBus);
        // Commands are registered once, before anyone joins; Forge posts this event whenever the
        // server builds its command tree, as on /reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Client setup runs in the server's process here; Forge fires FMLClientSetupEvent only on
        // a client.
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.work.forEach(Runnable::run);
    }

    /** Registers the class on the bus its @Mod.EventBusSubscriber names. */
    private static void subscribe(Class<?> subscriber, EventBus modBus) {
        Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
        (on.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
    }

    /** Runs one console line, then the work it queued. */
    public void line(String line) {
        String[] words = line.split(" ", 4);
        String rest = line.substring(words[0].length()).stripLeading();
        try {
            if (line.startsWith("/")) {
                command(new CommandSourceStack(server, null, 4), line.substring(1));
            } else if (words[0].endsWith(">")) {
                ServerPlayer player = player(words[0].substring(0, words[0].length() - 1));
                if (rest.startsWith("/")) command(player.createCommandSourceStack(), rest.substring(1));
                else if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(rest)))) {
                    server.m_6846_().m_240416_(Component.m_237113_("<" + player.m_7755_().getString() + "> " + rest), false);
                }
            } else {
                switch (words[0]) {
                    case "join" -> join(words[1], words.length > 2 && words[2].equals("op"));
                    case "var" -> setVariable(player(words[1]), words[2], words[3]);
                    case "complete" -> complete(rest.replaceFirst("^/", ""));
                    case "open" -> player(words[1]).openMenu(words[2], menu(words[2]));
                    case "use" -> use(player(words[1]), words[2]);
                    case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                    case "tab" -> server.m_6846_().m_11268_(new ClientboundPlayerInfoUpdatePacket(
                            EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.UPDATE_DISPLAY_NAME), server.m_6846_().m_11314_()));
                    case "hud" -> hud(words.length > 1 ? player(words[1]) : null);
                    default -> System.out.println("Unknown console line: " + line);
                }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("Cannot run \"" + line + "\": " + e.getMessage());
        }
        server.runAllTasks();
    }

    /** Saves the world. */
    public void stop() {
        // Only the overworld's saved data is written; Minecraft's server also saves chunks and
        // player data on stop.
        server.m_129880_(Level.f_46428_).m_8895_().save();
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException(name + " is not online");
        return player;
    }

    private void command(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(e.getMessage());
        }
    }

    private void join(String name, boolean op) {
        if (server.m_6846_().getPlayerByName(name) != null) throw new IllegalArgumentException(name + " is online already");
        ServerPlayer player = new ServerPlayer(server, name, op ? 4 : 0);
        server.m_6846_().m_11314_().add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Sets one of the player's variables, as the host mod's menus do, and sends them. */
    private void setVariable(ServerPlayer player, String field, String value) {
        player.getCapability(CraftlockModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
            try {
                var variable = CraftlockModVariables.PlayerVariables.class.getField(field);
                variable.set(vars, variable.getType() == double.class ? Double.parseDouble(value) : value);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                throw new IllegalArgumentException("no variable " + field);
            }
            vars.syncPlayerVariables(player);
        });
    }

    private void complete(String partial) {
        try {
            List<String> suggestions = dispatcher.getCompletionSuggestions(partial, new CommandSourceStack(server, null, 4));
            System.out.println("suggestions: " + String.join(" ", suggestions));
        } catch (CommandSyntaxException e) {
            System.out.println("suggestions: none (" + e.getMessage() + ")");
        }
    }

    private static AbstractContainerMenu menu(String name) {
        return switch (name) {
            case "StoreMenu" -> new StoreMenuMenu();
            case "CustomFlow" -> new CustomFlowMenu();
            case "SelectSkill" -> new SelectSkillMenu();
            case "Bank" -> new BankMenu();
            default -> new AbstractContainerMenu() { };
        };
    }

    /** The player right-clicks a stack of the item registered under id, registered on first use. */
    private static void use(ServerPlayer player, String id) {
        ResourceLocation key = new ResourceLocation(id);
        Item item = ForgeRegistries.ITEMS.getValue(key);
        if (item == null) ForgeRegistries.ITEMS.register(key, item = new Item());
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, new ItemStack(item));
        boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
        System.out.println(player.m_7755_().getString() + " used " + key + ": "
                + (cancelled ? "cancelled, " + event.getCancellationResult() : "went through"));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
                player.f_19797_++;
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            server.runAllTasks();
        }
    }

    /** The player's client draws one HUD frame; with no player, as on the title screen. */
    private void hud(ServerPlayer player) {
        String name = player == null ? null : player.m_7755_().getString();
        Minecraft.m_91087_().f_91074_ = player == null ? null : new LocalPlayer(player.m_9236_(), name);
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new Window(320), new GuiGraphics(name == null ? "hud" : name + " hud")));
    }
}
