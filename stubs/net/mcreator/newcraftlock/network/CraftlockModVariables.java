package net.mcreator.newcraftlock.network;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;

/** Stand-in for the host mod's CraftlockModVariables: each player's sheet, attached as a capability. */
public class CraftlockModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>(PlayerVariables::new);

    public static class PlayerVariables {
        public double PAC, SHO, PAS, DRI, DEF, PHY, TP, Overall, Potential;
        public String Position = "", Skill1 = "", Skill2 = "", Skill3 = "", Talent = "";

        /** Sends the variables to the player's client. */
        public void syncPlayerVariables(Entity entity) {
            System.out.println("variables of " + entity.m_7755_().getString() + " sent");
        }
    }
}
