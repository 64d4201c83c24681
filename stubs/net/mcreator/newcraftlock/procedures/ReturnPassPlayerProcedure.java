package net.mcreator.newcraftlock.procedures;

import net.minecraft.world.entity.Entity;

/** Stand-in for the host mod's ReturnPassPlayerProcedure: the pass target, the first other player in the world, else blank. */
public class ReturnPassPlayerProcedure {
    public static String execute(Entity entity) {
        for (Entity other : entity.m_9236_().m_6907_()) {
            if (!other.m_20148_().equals(entity.m_20148_())) return other.m_7755_().getString();
        }
        return "";
    }
}
