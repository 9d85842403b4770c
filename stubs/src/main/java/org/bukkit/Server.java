// Stand-in for a Bukkit server: loads the plug-in that plugin.yml names, and plays one player from standard input.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public static Server loading;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        loading = this;
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Command getCommand(String name) { return commands.get(name); }

    /**
     * Unlike Bukkit's dispatchCommand, which returns a boolean and looks names up in lower case,
     * this stub returns nothing and matches the first word exactly.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        Command command = commands.get(words[0]);
        // A command with no executor throws here, while Bukkit's plugin command falls back to its
        // plugin.
        if (command != null && !command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage.replace("<command>", words[0]));
        }
    }

    public PlayerInteractEvent click(Player player, Action action) throws ReflectiveOperationException {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, EquipmentSlot.HAND);
        pluginManager.callEvent(event);
        pluginManager.callEvent(new PlayerInteractEvent(player, action, EquipmentSlot.OFF_HAND));
        return event;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        Player player = new Player();
        PlayerInventory inventory = player.getInventory();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            switch (words[0]) {
                case "give" -> inventory.addItem(new ItemStack(Material.matchMaterial(words[1]), Integer.parseInt(words[2])));
                case "hold" -> inventory.setHeldItemSlot(Integer.parseInt(words[1]));
                case "right", "left" -> server.click(player, Action.valueOf(words[0].toUpperCase() + "_CLICK_AIR"));
                case "inv" -> {
                    for (int slot = 0; slot < 36; slot++) {
                        if (inventory.getItem(slot) != null) {
                            System.out.println(slot + ": " + inventory.getItem(slot));
                        }
                    }
                }
                default -> {
                    if (line.startsWith("/")) {
                        server.dispatchCommand(player, line.substring(1));
                    }
                }
            }
        }
    }
}
