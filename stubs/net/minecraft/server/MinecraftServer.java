// Stand-in for Minecraft's server: a tick ends with END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class MinecraftServer {
    public void tickServer() {
        ServerTickEvents.END_SERVER_TICK.forEach(handler -> handler.onEndTick(this));
    }
}
