/*
 * Unpacks a package when a player clicks with one in the main hand. A right click takes the
 * package's first lore line and a left click takes its last, and either one cancels the click. The
 * matched lore line is removed from the held stack, and a plain stack of that material and amount
 * goes into the player's inventory.
 */
package com.ixnovex.itemizer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ItemizerInteraction implements Listener {

    private Itemizer plugin;

    public ItemizerInteraction(Itemizer plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack itemInHand = player.getInventory().getItemInMainHand();
        // Off-hand events are skipped so one click is handled only once. The item is always read
        // from the main hand.
        if (event.getHand() != EquipmentSlot.HAND || !ItemizerUtils.isItemizerPackage(itemInHand)) {
            return;
        }

        // RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK match here and the LEFT_ names match below.
        // PHYSICAL matches neither, so it passes through uncancelled.
        if (event.getAction().name().contains("RIGHT")) {
            event.setCancelled(true);
            ItemStack unpackedItem = ItemizerUtils.unpackTopItemizerPackage(itemInHand);
            if (unpackedItem != null) {
                player.getInventory().addItem(unpackedItem);
            }
        }

        if (event.getAction().name().contains("LEFT")) {
            event.setCancelled(true);
            ItemStack unpackedItem = ItemizerUtils.unpackBottomItemizerPackage(itemInHand);
            if (unpackedItem != null) {
                player.getInventory().addItem(unpackedItem);
            }
        }
    }
}
