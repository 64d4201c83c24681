package net.mcreator.newcraftlock.world.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/** Stand-in for the host mod's BankMenu. */
public class BankMenu extends AbstractContainerMenu {
}
