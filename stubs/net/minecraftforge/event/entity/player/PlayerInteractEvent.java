package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Forge's PlayerInteractEvent: a player uses something. */
public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Entity player) {
        super(player);
    }

    /** A right click with an item stack; cancelled, the use returns the cancellation result. */
    public static class RightClickItem extends PlayerInteractEvent {
        private final ItemStack stack;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickItem(Entity player, ItemStack stack) {
            super(player);
            this.stack = stack;
        }

        public ItemStack getItemStack() {
            return stack;
        }

        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(InteractionResult result) {
            this.cancellationResult = result;
        }
    }
}
