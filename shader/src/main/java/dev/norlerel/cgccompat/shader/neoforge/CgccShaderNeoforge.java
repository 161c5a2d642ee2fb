package dev.norlerel.cgccompat.shader.neoforge;

import dev.norlerel.cgccompat.shader.neoforgeclient.CgccShaderNeoforgeClient;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLLoader;

@Mod(
        value = "cgccshader"
)
public class CgccShaderNeoforge {
    public CgccShaderNeoforge(IEventBus eventBus) {
        // The shader compatibility is client only; a dedicated server loads nothing of it.
        if (FMLLoader.getCurrent().getDist().isClient()) {
            _CgccShaderNeoforgeClient.init();
        }
    }

    // Keeps the client-only class from being loaded on a dedicated server
    private static class _CgccShaderNeoforgeClient {
        public static void init() {
            CgccShaderNeoforgeClient.init();
        }
    }
}
