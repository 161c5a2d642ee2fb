/*
 * Checks that building the Forge legacy-item mod starts the client part only on a client side; the
 * test sits in the client package so it can read the protected initialized flag.
 */
package dev.norlerel.cgccompat.legacyitem.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.norlerel.cgccompat.legacyitem.forge.CgccLegacyItemForge;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class CgccLegacyItemForgeTest {
    @Test
    void clientInitRunsOnlyOnAClientDist() {
        FMLLoader.setDist(Dist.DEDICATED_SERVER);
        new CgccLegacyItemForge();
        assertFalse(CgccLegacyItemClient.initialized);
        // The server case runs first, because the static flag is never reset.
        FMLLoader.setDist(Dist.CLIENT);
        new CgccLegacyItemForge();
        assertTrue(CgccLegacyItemClient.initialized);
    }
}
