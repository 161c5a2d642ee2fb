/*
 * Runs client setup once and adds a listener that registers the client commands on each
 * RegisterClientCommandsEvent from the NeoForge bus.
 */
package dev.norlerel.cgccompat.revive.neoforgeclient;

import dev.norlerel.cgccompat.revive.client.CgccReviveClient;
import dev.norlerel.cgccompat.revive.client.command.ClientCommand;

import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

public class CgccReviveNeoforgeClient {

    protected static boolean initialized = false;

    public static void init() {
        // Without this guard, a repeat call would add a second listener, so each event would
        // register the client commands twice.
        if (initialized) {
            return;
        }

        CgccReviveClient.init();
        NeoForge.EVENT_BUS.addListener((RegisterClientCommandsEvent event) -> ClientCommand.register(event.getDispatcher()));
        // Set only after success, so if init throws, the next call retries.
        initialized = true;
    }
}
