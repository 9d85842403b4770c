// Stand-in for Bukkit's Player: an inventory, and messages printed to standard output.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() { return inventory; }
    public void sendMessage(String message) { System.out.println(message); }
}
