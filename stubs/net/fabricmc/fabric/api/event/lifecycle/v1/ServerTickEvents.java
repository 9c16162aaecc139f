// Stand-in for Fabric API's server tick events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = new Event<>();

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    /**
     * Only collects handlers; unlike Fabric API's Event, it has no invoker().
     */
    public static final class Event<T> extends ArrayList<T> {
        public void register(T handler) { add(handler); }
    }
}
