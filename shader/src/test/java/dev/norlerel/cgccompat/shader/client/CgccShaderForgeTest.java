/*
 * Checks that building the Forge shader mod starts its client part only on a client side, by
 * reading the static CgccShaderClient.initialized flag first under a dedicated server and then
 * under a client.
 */
package dev.norlerel.cgccompat.shader.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.norlerel.cgccompat.shader.forge.CgccShaderForge;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

import org.junit.jupiter.api.Test;

class CgccShaderForgeTest {
    @Test
    void clientInitRunsOnlyOnAClientDist() {
        FMLLoader.setDist(Dist.DEDICATED_SERVER);
        new CgccShaderForge();
        assertFalse(CgccShaderClient.initialized);
        // The client case comes second, because the static flag is never reset.
        FMLLoader.setDist(Dist.CLIENT);
        new CgccShaderForge();
        assertTrue(CgccShaderClient.initialized);
    }
}
