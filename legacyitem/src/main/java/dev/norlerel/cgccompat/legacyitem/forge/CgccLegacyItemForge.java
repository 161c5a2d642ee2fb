package dev.norlerel.cgccompat.legacyitem.forge;

import dev.norlerel.cgccompat.legacyitem.forgeclient.CgccLegacyItemForgeClient;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;

@SuppressWarnings("removal")
@Mod("cgcclegacyitem")
public class CgccLegacyItemForge {
    public CgccLegacyItemForge() {
        // The legacy items are client only; a dedicated server loads nothing of them.
        if (FMLLoader.getDist().isClient()) {
            _CgccLegacyItemForgeClient.init();
        }
    }

    // Separate holder so client-only classes are only loaded on the client side
    private static class _CgccLegacyItemForgeClient {
        public static void init() {
            CgccLegacyItemForgeClient.init();
        }
    }
}
