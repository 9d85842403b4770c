/*
 * Static helpers that build package stacks from a player's inventory and recognise them by
 * display-name prefix. They also merge package lore and unpack one lore line at either end into a
 * plain stack. Each lore line is a "MATERIAL quantity id" record written by ItemizerPackage and
 * read by parseItemizerPackageFromLore. Unpacking removes that line from the held stack's meta.
 */
package com.ixnovex.itemizer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemizerUtils {
    /**
     * Sums the amounts in every slot holding the material and caps the total at maxAmount. It
     * returns null when nothing is found. For example, slots of 40 and 30 with a max of 64 give a
     * package of 64.
     */
    public static ItemStack createItemizerPackage(Player player, Material material, int maxAmount) {
        int totalAmount = 0;
        for (ItemStack itemStack : player.getInventory().all(material).values()) {
            totalAmount += itemStack.getAmount();
        }

        // A maxAmount of zero or less means no cap.
        if (maxAmount > 0 && totalAmount > maxAmount) {
            totalAmount = maxAmount;
        }

        if (totalAmount == 0) {
            return null;
        }

        String uniqueId = generateUniqueId();
        ItemizerPackage itemizerPackage = new ItemizerPackage(material, totalAmount, uniqueId);
        return itemizerPackage.toItemStack();
    }

    public static String generateUniqueId() {
        // Six letters or digits, so the id never contains the space the lore parser splits on.
        return RandomStringUtils.randomAlphanumeric(6);
    }

    /**
     * Appends the second stack's lore lines after the first's and writes the result into
     * itemStack1, which is changed and returned. If either stack has no meta, the first is
     * returned unchanged.
     */
    public static ItemStack combineItemStackLore(ItemStack itemStack1, ItemStack itemStack2) {
        ItemMeta meta1 = itemStack1.getItemMeta();
        ItemMeta meta2 = itemStack2.getItemMeta();
        if (meta1 == null || meta2 == null) {
            return itemStack1;
        }
        List<String> lore1 = meta1.getLore();
        List<String> lore2 = meta2.getLore();
        if (lore1 == null) {
            lore1 = new ArrayList<>();
        }
        if (lore2 != null) {
            lore1.addAll(lore2);
        }
        meta1.setLore(lore1);
        itemStack1.setItemMeta(meta1);
        return itemStack1;
    }

    public static boolean isItemizerPackage(ItemStack itemStack) {
        if (itemStack == null || itemStack.getType() == Material.AIR) {
            return false;
        }
        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null || !meta.hasDisplayName() || !meta.hasLore()) {
            return false;
        }
        // Only the name prefix is checked here. The lore must exist, but its lines are validated
        // only when parsed.
        return meta.getDisplayName().startsWith("Itemizer Package: ");
    }

    public static ItemStack unpackTopItemizerPackage(ItemStack itemStack) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null || !meta.hasLore()) {
            return null;
        }
        List<String> lore = meta.getLore();
        if (lore == null || lore.isEmpty()) {
            return null;
        }
        ItemizerPackage itemizerPackage = parseItemizerPackageFromLore(lore.get(0));
        if (itemizerPackage == null) {
            return null;
        }
        // Removing the only line leaves the name but no lore, so isItemizerPackage rejects the
        // stack afterwards.
        lore.remove(0);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);

        return new ItemStack(itemizerPackage.getMaterial(), itemizerPackage.getQuantity());
    }

    /**
     * Same as the top variant, but it reads and removes the last lore line.
     */
    public static ItemStack unpackBottomItemizerPackage(ItemStack itemStack) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta == null || !meta.hasLore()) {
            return null;
        }
        List<String> lore = meta.getLore();
        if (lore == null || lore.isEmpty()) {
            return null;
        }
        ItemizerPackage itemizerPackage = parseItemizerPackageFromLore(lore.get(lore.size() - 1));
        if (itemizerPackage == null) {
            return null;
        }
        lore.remove(lore.size() - 1);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);

        return new ItemStack(itemizerPackage.getMaterial(), itemizerPackage.getQuantity());
    }

    /**
     * Splits on single spaces, so "DIAMOND 64 aB3xY9" gives DIAMOND, 64 and aB3xY9. Fields after
     * the third are ignored. Fewer than three fields, an unknown material or a non-integer amount
     * return null.
     */
    public static ItemizerPackage parseItemizerPackageFromLore(String loreLine) {
        String[] parts = loreLine.split(" ");
        if (parts.length < 3) {
            return null;
        }
        Material material = Material.matchMaterial(parts[0]);
        if (material == null) {
            return null;
        }
        int quantity;
        try {
            quantity = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        String uniqueId = parts[2];
        return new ItemizerPackage(material, quantity, uniqueId);
    }
}
