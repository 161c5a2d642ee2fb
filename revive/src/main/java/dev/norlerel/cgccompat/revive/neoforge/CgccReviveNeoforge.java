/*
 * Sets up the mod on NeoForge: picks the side from the loader's distribution, hands that side and
 * the game and config folders to the shared init, then hooks command registration and, on a
 * client, runs client setup.
 */
package dev.norlerel.cgccompat.revive.neoforge;

import dev.norlerel.cgccompat.revive.CgccRevive;
import dev.norlerel.cgccompat.revive.core.command.ServerCommand;
import dev.norlerel.cgccompat.revive.neoforgeclient.CgccReviveNeoforgeClient;
import dev.norlerel.customgun.core.api.common.McSide;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(
        value = "cgccrevive"
)
public class CgccReviveNeoforge {
    public CgccReviveNeoforge(IEventBus eventBus) {
        Dist dist = FMLLoader.getCurrent().getDist();
        // Any distribution that is not a client counts as a dedicated server, so only two sides
        // ever reach the shared init.
        McSide mcSide = dist.isClient() ?
                McSide.CLIENT : McSide.DEDICATED_SERVER;
        CgccRevive.init(
                mcSide,
                FMLPaths.GAMEDIR.get(),
                FMLPaths.CONFIGDIR.get());
        // Registered on the global game bus, not the passed mod bus, so commands are added again
        // each time the dispatcher is rebuilt.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> ServerCommand.register(event.getDispatcher()));
        if (mcSide == McSide.CLIENT) {
            _CgccReviveNeoforgeClient.init();
        }
    }

    // Keeps the client-only class from being loaded on a dedicated server
    private static class _CgccReviveNeoforgeClient {
        public static void init() {
            CgccReviveNeoforgeClient.init();
        }
    }
}
