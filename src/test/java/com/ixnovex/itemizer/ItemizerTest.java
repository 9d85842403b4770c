/*
 * Runs the plug-in end to end on the stub server. JUnit makes a new instance for each test, so
 * every test gets a freshly loaded plug-in and a player with an empty inventory. Each test then
 * issues commands and clicks and checks slots and package lore, where each packed record is one
 * lore line beginning with its material and quantity.
 */
package com.ixnovex.itemizer;

import static org.junit.Assert.*;

import java.util.List;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class ItemizerTest {
    private final Server server = new Server();
    private final Player player = new Player();
    private final PlayerInventory inventory = player.getInventory();

    /**
     * Declared because the Server field initializer throws a checked reflection exception.
     */
    public ItemizerTest() throws ReflectiveOperationException {
    }

    private List<String> lore(int slot) {
        return inventory.getItem(slot).getItemMeta().getLore();
    }

    @Test
    public void packsPartOfAStackThenStacksIntoTheHeldPackage() {
        inventory.addItem(new ItemStack(Material.DIAMOND, 20));
        inventory.addItem(new ItemStack(Material.GOLD_INGOT, 7));
        server.dispatchCommand(player, "itemizer diamond 10");
        // Diamonds sit in slot 0 and gold in slot 1, so the package lands in slot 2, the first
        // empty one.
        assertEquals(10, inventory.getItem(0).getAmount());
        assertTrue(lore(2).get(0).startsWith("DIAMOND 10 "));
        inventory.setHeldItemSlot(2);
        server.dispatchCommand(player, "itemizer GOLD_INGOT");
        assertNull(inventory.getItem(1));
        assertEquals(2, lore(2).size());
        assertTrue(lore(2).get(1).startsWith("GOLD_INGOT 7 "));
    }

    @Test
    public void refusesASixthPackageAndBadInput() {
        inventory.setHeldItemSlot(1);
        inventory.addItem(new ItemStack(Material.DIAMOND, 9));
        // The first call packs into the empty held slot 1, the next four stack onto it, and the
        // sixth is refused, leaving 9 - 5 = 4 diamonds.
        for (int i = 0; i < 6; i++) {
            server.dispatchCommand(player, "itemizer DIAMOND 1");
        }
        server.dispatchCommand(player, "itemizer STONEE 1");
        server.dispatchCommand(player, "itemizer DIAMOND x");
        assertEquals(4, inventory.getItem(0).getAmount());
        assertEquals(5, lore(1).size());
        assertNull(inventory.getItem(2));
    }

    @Test
    public void clicksUnpackTheTopAndBottomPackages() throws ReflectiveOperationException {
        for (Material material : new Material[] {Material.DIAMOND, Material.IRON_INGOT, Material.GOLD_INGOT}) {
            inventory.addItem(new ItemStack(material, 4));
            server.dispatchCommand(player, "itemizer " + material);
        }
        // Each pass packs into slot 0 or stacks onto it, giving records DIAMOND, IRON_INGOT,
        // GOLD_INGOT; right click restores the first into slot 1, left click the last into slot 2.
        assertTrue(server.click(player, Action.RIGHT_CLICK_AIR).isCancelled());
        assertEquals(Material.DIAMOND, inventory.getItem(1).getType());
        assertEquals(4, inventory.getItem(1).getAmount());
        server.click(player, Action.LEFT_CLICK_AIR);
        assertEquals(Material.GOLD_INGOT, inventory.getItem(2).getType());
        assertEquals(1, lore(0).size());
        assertTrue(lore(0).get(0).startsWith("IRON_INGOT 4 "));
        inventory.setHeldItemSlot(1);
        // A plain diamond stack in hand is not a package, so the click passes through.
        assertFalse(server.click(player, Action.RIGHT_CLICK_AIR).isCancelled());
        assertNull(inventory.getItem(3));
    }
}
