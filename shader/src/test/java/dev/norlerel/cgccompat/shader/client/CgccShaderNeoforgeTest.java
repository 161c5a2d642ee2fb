/*
 * Checks that building the NeoForge shader mod starts its client part only on a client side. The
 * side is set by installing a loader as current, and each construction gets a fresh event bus. The
 * server case runs first, because CgccShaderClient.initialized is static and never reset.
 */
package dev.norlerel.cgccompat.shader.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.norlerel.cgccompat.shader.neoforge.CgccShaderNeoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class CgccShaderNeoforgeTest {
    @Test
    void clientInitRunsOnlyOnAClientDist() {
        FMLLoader.setCurrent(new FMLLoader(Dist.DEDICATED_SERVER));
        new CgccShaderNeoforge(BusBuilder.builder().build());
        assertFalse(CgccShaderClient.initialized);
        FMLLoader.setCurrent(new FMLLoader(Dist.CLIENT));
        new CgccShaderNeoforge(BusBuilder.builder().build());
        assertTrue(CgccShaderClient.initialized);
    }
}
