/*
 * Runs client setup once: it starts the client core and registers client commands on the Forge
 * event bus.
 */
package dev.norlerel.cgccompat.revive.forgeclient;

import dev.norlerel.cgccompat.revive.client.CgccReviveClient;
import dev.norlerel.cgccompat.revive.client.command.ClientCommand;

import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public class CgccReviveForgeClient {
    protected static boolean initialized = false;

    public static void init() {
        // Repeat calls return here, so the listener is not added twice. The flag is set only after
        // both steps finish.
        if (initialized) {
            return;
        }

        // BEGIN INIT FUNCS HERE
        CgccReviveClient.init();
        MinecraftForge.EVENT_BUS.addListener((RegisterClientCommandsEvent event) -> ClientCommand.register(event.getDispatcher()));
        // END INIT FUNCS HERE

        initialized = true;
    }
}
