/*
 * Packs a named material, in an optional amount, into a package item for the player who ran the
 * command. When the main hand already holds a package, the new record is appended to it; otherwise
 * the new package item goes into the inventory. Loose material is taken only once any held package
 * has accepted the record, so a full package changes nothing.
 */
package com.ixnovex.itemizer;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemizerCommand implements CommandExecutor {

    private Itemizer plugin;

    public ItemizerCommand(Itemizer plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes the server reply with the usage text.
        if (!(sender instanceof Player) || args.length < 1 || args.length > 2) {
            return false;
        }
        Player player = (Player) sender;
        int amount;
        try {
            // An omitted amount becomes 0, which the tests show packs the whole supply.
            amount = args.length == 2 ? Integer.parseInt(args[1]) : 0;
        } catch (NumberFormatException e) {
            return false;
        }
        Material material = Material.matchMaterial(args[0]);
        if (material == null) {
            player.sendMessage("Unknown material: " + args[0]);
            return true;
        }
        ItemStack packageItem = ItemizerUtils.createItemizerPackage(player, material, amount);
        if (packageItem == null) {
            player.sendMessage("You have no " + material.name() + ".");
            return true;
        }
        // Read back only for its quantity and to merge it into a held package.
        ItemizerPackage itemizerPackage = ItemizerStack.fromItemStack(packageItem).removeTopItemizerPackage();
        ItemStack held = player.getInventory().getItemInMainHand();
        ItemizerStack itemizerStack = ItemizerStack.fromItemStack(held);
        boolean stacking = ItemizerUtils.isItemizerPackage(held);
        if (stacking && !itemizerStack.addItemizerPackage(itemizerPackage)) {
            player.sendMessage("The package in your hand is full.");
            return true;
        }
        // Example: packing 20 diamonds with amount 10 leaves 10.
        player.getInventory().removeItem(new ItemStack(material, itemizerPackage.getQuantity()));
        if (stacking) {
            player.getInventory().setItemInMainHand(itemizerStack.toItemStack());
        } else {
            player.getInventory().addItem(packageItem);
        }
        return true;
    }
}
