/*
 * Entry point of the mod. The constructor puts this object and four event handler instances on the
 * Forge event bus. When the server fires its command registration event, the instance method below
 * passes the dispatcher to each of the eight command classes so they can add their trees.
 */
package com.brilero.craftlockaddon;

import com.brilero.craftlockaddon.command.BlockSkillCommand;
import com.brilero.craftlockaddon.command.BlockSkillListCommand;
import com.brilero.craftlockaddon.command.BlockTraitCommand;
import com.brilero.craftlockaddon.command.EditarStatusCommand;
import com.brilero.craftlockaddon.command.SetarRankCommand;
import com.brilero.craftlockaddon.command.TravarLojaCommand;
import com.brilero.craftlockaddon.command.VerCartaCommand;
import com.brilero.craftlockaddon.command.VerFichaCommand;
import com.brilero.craftlockaddon.event.RankDisplayHandler;
import com.brilero.craftlockaddon.event.ShopLockHandler;
import com.brilero.craftlockaddon.event.SkillLockHandler;
import com.brilero.craftlockaddon.event.TraitLockHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("craftlockaddon")
public class CraftLockAddon {
    /**
     * Must stay equal to the string in the Mod annotation above, which is written out literally
     * and does not use this constant.
     */
    public static final String MOD_ID = "craftlockaddon";

    public CraftLockAddon() {
        // Registering this instance is what lets the instance method onRegisterCommands receive
        // events; without it no command would be added.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ShopLockHandler());
        MinecraftForge.EVENT_BUS.register(new SkillLockHandler());
        MinecraftForge.EVENT_BUS.register(new RankDisplayHandler());
        MinecraftForge.EVENT_BUS.register(new TraitLockHandler());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        VerFichaCommand.register(event.getDispatcher());
        VerCartaCommand.register(event.getDispatcher());
        EditarStatusCommand.register(event.getDispatcher());
        TravarLojaCommand.register(event.getDispatcher());
        BlockSkillCommand.register(event.getDispatcher());
        BlockSkillListCommand.register(event.getDispatcher());
        SetarRankCommand.register(event.getDispatcher());
        BlockTraitCommand.register(event.getDispatcher());
    }
}
