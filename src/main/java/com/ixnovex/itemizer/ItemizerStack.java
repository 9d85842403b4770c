/*
 * Ordered list of at most five packages that converts to and from one stack. toItemStack folds
 * each package's lore line onto the first package's stack. fromItemStack parses each lore line
 * back into a package. Removing from the top takes the last-added package, and removing from the
 * bottom takes the first.
 */
package com.ixnovex.itemizer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class ItemizerStack {
    /**
     * Kept in insertion order; index 0 is the bottom.
     */
    private List<ItemizerPackage> itemizerPackages;

    public ItemizerStack() {
        this.itemizerPackages = new ArrayList<>();
    }

    public boolean addItemizerPackage(ItemizerPackage itemizerPackage) {
        // The cap is five: a sixth add returns false and leaves the list unchanged.
        if (itemizerPackages.size() >= 5) {
            return false;
        }
        itemizerPackages.add(itemizerPackage);
        return true;
    }

    public ItemizerPackage removeTopItemizerPackage() {
        if (itemizerPackages.isEmpty()) {
            return null;
        }
        return itemizerPackages.remove(itemizerPackages.size() - 1);
    }

    public ItemizerPackage removeBottomItemizerPackage() {
        if (itemizerPackages.isEmpty()) {
            return null;
        }
        return itemizerPackages.remove(0);
    }

    public ItemStack toItemStack() {
        // Stays null and is returned as null when there are no packages. Otherwise the name and
        // material come only from the first package, and later packages contribute just their lore
        // lines.
        ItemStack itemStack = null;
        for (ItemizerPackage itemizerPackage : itemizerPackages) {
            ItemStack packageItemStack = itemizerPackage.toItemStack();
            if (itemStack == null) {
                itemStack = packageItemStack;
            } else {
                itemStack = ItemizerUtils.combineItemStackLore(itemStack, packageItemStack);
            }
        }
        return itemStack;
    }

    public static ItemizerStack fromItemStack(ItemStack itemStack) {
        ItemizerStack itemizerStack = new ItemizerStack();
        // A stack without the package name prefix and lore yields an empty ItemizerStack, not
        // null.
        if (!ItemizerUtils.isItemizerPackage(itemStack)) {
            return itemizerStack;
        }
        if (itemStack.getItemMeta() == null || !itemStack.getItemMeta().hasLore()) {
            return itemizerStack;
        }
        List<String> lore = itemStack.getItemMeta().getLore();
        if (lore == null || lore.isEmpty()) {
            return itemizerStack;
        }
        for (String loreLine : lore) {
            ItemizerPackage itemizerPackage = ItemizerUtils.parseItemizerPackageFromLore(loreLine);
            // Unparseable lines are skipped. The add result is ignored, so lines past the fifth
            // are silently dropped.
            if (itemizerPackage != null) {
                itemizerStack.addItemizerPackage(itemizerPackage);
            }
        }
        return itemizerStack;
    }
}
