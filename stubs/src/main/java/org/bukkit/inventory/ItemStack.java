// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    /**
     * Returns the stack's own meta, not a copy as Bukkit does.
     */
    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public String toString() { return amount + " " + type + (meta.hasDisplayName() ? " " + meta.getDisplayName() + " " + meta.getLore() : ""); }
}
