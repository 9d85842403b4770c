// Stand-in for Bukkit's Material: a few item materials.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, IRON_INGOT, GOLD_INGOT, DIAMOND, EMERALD;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
