/*
 * Plugin entry point: on enable it attaches the itemizer command executor and registers the click
 * listener that unpacks packages.
 */
package com.ixnovex.itemizer;

import org.bukkit.plugin.java.JavaPlugin;

public class Itemizer extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        getCommand("itemizer").setExecutor(new ItemizerCommand(this));
        getServer().getPluginManager().registerEvents(new ItemizerInteraction(this), this);
    }

    @Override
    public void onDisable() {
    }
}
