// Stand-in for Bukkit's JavaPlugin: the base class that the stand-in Server creates and enables.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private final Server server = Server.loading;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getCommand(name); }
}
