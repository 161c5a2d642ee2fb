package dev.norlerel.cgccompat.shader.forge;

import dev.norlerel.cgccompat.shader.forgeclient.CgccShaderForgeClient;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;

@SuppressWarnings("removal")
@Mod("cgccshader")
public class CgccShaderForge {
    public CgccShaderForge() {
        // The shader compatibility is client only; a dedicated server loads nothing of it.
        if (FMLLoader.getDist().isClient()) {
            _CgccShaderForgeClient.init();
        }
    }

    // Separate holder so client-only classes are only loaded on the client side
    private static class _CgccShaderForgeClient {
        public static void init() {
            CgccShaderForgeClient.init();
        }
    }
}
