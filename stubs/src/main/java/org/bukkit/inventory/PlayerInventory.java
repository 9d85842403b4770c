// Stand-in for Bukkit's PlayerInventory: 36 slots and a held slot.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int held;

    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public ItemStack getItemInMainHand() { return slots[held] == null ? new ItemStack(Material.AIR, 0) : slots[held]; }
    public void setItemInMainHand(ItemStack item) { slots[held] = item; }

    public Map<Integer, ItemStack> all(Material material) {
        Map<Integer, ItemStack> found = new HashMap<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getType() == material) {
                found.put(i, slots[i]);
            }
        }
        return found;
    }

    /**
     * Bukkit merges into similar stacks and returns leftovers; this stub fills only the first
     * empty slot and drops the item when all are full.
     */
    public void addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return;
            }
        }
    }

    public void removeItem(ItemStack item) {
        int left = item.amount;
        for (int i = 0; i < slots.length; i++) {
            ItemStack stack = slots[i];
            if (stack != null && stack.getType() == item.getType() && !stack.getItemMeta().hasDisplayName()) {
                int taken = Math.min(left, stack.amount);
                left -= taken;
                if ((stack.amount -= taken) == 0) {
                    slots[i] = null;
                }
            }
        }
    }
}
