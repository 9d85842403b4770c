/*
 * Holds a material, an amount and an id, and renders them as a one-item stack. Its display name
 * marks the stack as a package, and its single lore line "MATERIAL amount id" is what
 * ItemizerUtils.parseItemizerPackageFromLore reads back.
 */
package com.ixnovex.itemizer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemizerPackage {
    private Material material;
    private int quantity;
    private String uniqueId;

    public ItemizerPackage(Material material, int quantity, String uniqueId) {
        this.material = material;
        this.quantity = quantity;
        this.uniqueId = uniqueId;
    }

    public Material getMaterial() {
        return this.material;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public ItemStack toItemStack() {
        // The stack always holds one item; the package's quantity exists only in the lore text.
        ItemStack itemStack = new ItemStack(material, 1);
        ItemMeta meta = itemStack.getItemMeta();
        // A material with no meta, such as AIR, yields a plain stack that isItemizerPackage
        // rejects.
        if (meta != null) {
            meta.setDisplayName("Itemizer Package: " + material.name());
            List<String> lore = new ArrayList<>();
            // For example "DIAMOND 64 aB3xY9". Fields are space-separated, so none of them may
            // contain a space.
            lore.add(material.name() + " " + quantity + " " + uniqueId);
            meta.setLore(lore);
            itemStack.setItemMeta(meta);
        }
        return itemStack;
    }
}
