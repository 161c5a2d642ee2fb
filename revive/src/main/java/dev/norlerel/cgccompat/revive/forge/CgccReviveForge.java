/*
 * Forge entry point for the cgccrevive mod, run when the loader builds this class. It reads the
 * side from the loader's distribution, starts the shared core with the game and config
 * directories, and hooks server command registration onto the Forge event bus. Client setup runs
 * only on the client.
 */
package dev.norlerel.cgccompat.revive.forge;

import dev.norlerel.cgccompat.revive.CgccRevive;
import dev.norlerel.cgccompat.revive.core.command.ServerCommand;
import dev.norlerel.cgccompat.revive.forgeclient.CgccReviveForgeClient;
import dev.norlerel.customgun.core.api.common.McSide;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.FMLPaths;

@SuppressWarnings("removal")
@Mod("cgccrevive")
public class CgccReviveForge {
    public CgccReviveForge() {
        Dist dist = FMLLoader.getDist();

        // Any distribution that is not a client counts as a dedicated server.
        McSide mcSide = dist.isClient() ? McSide.CLIENT : McSide.DEDICATED_SERVER;

        CgccRevive.init(mcSide, FMLPaths.GAMEDIR.get(), FMLPaths.CONFIGDIR.get());
        // Each time Forge fires the command registration event, the server commands are added to
        // that event's dispatcher.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> ServerCommand.register(event.getDispatcher()));
        if (mcSide == McSide.CLIENT) {
            _CgccReviveForgeClient.init();
        }
    }

    // Separate holder so client-only classes are only loaded on the client side
    @SuppressWarnings("InnerClassMayBeStatic")
    private static class _CgccReviveForgeClient {
        public static void init() {
            CgccReviveForgeClient.init();
        }
    }
}
